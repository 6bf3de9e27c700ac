/*
 * Builds a toolbar from the search-matches layout and exposes its search view publicly to code
 * outside this class. The init block only finds the menu button and applies the shared toolbar
 * config, with false as the first argument.
 */
package app.toolbar

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.welteza.app.kz.R
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.uiCore.widget.SearchView2

class SearchMatchesToolbar(
    activity: FragmentActivity,
    toolbarContainer: FrameLayout,
    mainNavCmdBundle: MainNavCmdBundle
) : BaseToolbar(
    R.layout.toolbar_search_matches, activity, toolbarContainer, mainNavCmdBundle
) {
    val searchView: SearchView2 = toolbarContainer.findViewById(R.id.search_view)

    init {
        val menuButton = toolbarContainer.findViewById<View>(R.id.menu_button)
        ToolbarUtils.applyToolbarConfig(false, activity, menuButton, mainNavCmdBundle)
    }
}
