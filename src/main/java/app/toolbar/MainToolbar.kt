/*
 * Builds the main toolbar from R.layout.toolbar_main. It writes titleTW into the title view, makes
 * the search button visible whatever the layout says, and exposes the search and balance buttons.
 */
package app.toolbar

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.common.util.setTextWrapper
import app.common.util.setVisible
import com.welteza.app.kz.R
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.uiCore.widget.ToolbarBalanceButton

class MainToolbar(
    activity: FragmentActivity,
    toolbarContainer: FrameLayout,
    mainNavCmdBundle: MainNavCmdBundle,
    titleTW: TextWrapper,
) : BaseToolbar(R.layout.toolbar_main, activity, toolbarContainer, mainNavCmdBundle) {

    val searchButton: View = toolbarContainer.findViewById(R.id.search_button)
    val balanceButton: ToolbarBalanceButton = toolbarContainer.findViewById(R.id.balance_button)

    init {
        // The title view is looked up only here and not kept as a field, so any later title change
        // needs a fresh lookup.
        toolbarContainer.findViewById<TextView>(R.id.title_text_view).setTextWrapper(titleTW)

        searchButton.setVisible(true)

        // With skipPost false, a bottom-menu screen first shows its bar and then hides or shows it
        // in a later post. A burger screen locks its drawer while the back button is visible.
        ToolbarUtils.applyToolbarConfig(
            skipPost = false,
            activity = activity,
            menuButton = toolbarContainer.findViewById(R.id.menu_button),
            mainNavCmdBundle = mainNavCmdBundle,
        )
    }

}
