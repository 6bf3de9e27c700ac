/*
 * Force-update toolbar for a BurgerMenuActivity that shuts off the activity's navigation while it
 * is shown. On construction it locks the drawer closed, hides the burger button from its own
 * layout and locks the basket component. It uses a fixed ToolbarConfig and the burger-menu variant
 * of the force-update layout.
 */
package com.welteza.app.ui.common.toolbars.forForceUpdate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.drawerlayout.widget.DrawerLayout
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.BurgerMenuActivity

class ToolbarForceUpdateWithBurgerMenu(
    activity: BurgerMenuActivity,
    toolbarContainer: ViewGroup
) : AbstractToolbarForceUpdate(
    toolbarConfig = ToolbarConfig(273),
    activity = activity.selfActivity,
    toolbarContainer = toolbarContainer,
    layoutResId = R.layout.toolbar_force_update_with_burger_menu
) {

    /**
     * Declared before init, so it is already assigned when init hides it; the burger layout must
     * contain menu_button.
     */
    private val menuButton: ImageView = toolbarContainer.findViewById(R.id.menu_button)

    init {
        val drawerLayout = activity.drawerLayout
        val basketComponent = activity.basketComponent

        // The drawer and the basket component may be null; the safe calls skip whichever is
        // absent.
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        menuButton.visibility = View.GONE

        basketComponent?.lock(false)
    }

}
