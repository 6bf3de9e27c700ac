/*
 * Builds the menu toolbar from R.layout.toolbar_menu, exposes its content view, and applies the
 * bundle's toolbar config to the menu button at construction.
 */
package app.toolbar

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.welteza.app.kz.R
import com.welteza.app.model.MainNavCmdBundle

class MenuToolbar(
    activity: FragmentActivity,
    toolbarContainer: FrameLayout,
    mainNavCmdBundle: MainNavCmdBundle
) : BaseToolbar(
    R.layout.toolbar_menu,
    activity,
    toolbarContainer,
    mainNavCmdBundle
) {

    /**
     * Typed non-null, so the layout must contain R.id.content.
     */
    val contentView: View = toolbarContainer.findViewById(R.id.content)

    init {
        ToolbarUtils.applyToolbarConfig(
            skipPost = false,
            activity = activity,
            menuButton = toolbarContainer.findViewById(R.id.menu_button),
            mainNavCmdBundle = mainNavCmdBundle,
        )
    }

}
