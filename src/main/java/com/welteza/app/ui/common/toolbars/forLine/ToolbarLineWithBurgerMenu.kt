/*
 * Line toolbar for a BurgerMenuActivity, with its own burger button in the layout. Construction
 * passes the activity, that button, the fragment manager and the config to
 * BaseBurgerToolbarHelper. Opening search locks the basket component, locks the drawer closed, and
 * hides the burger, back and support buttons. Closing search unlocks the basket and restores the
 * drawer and buttons from the config. In both callbacks the drawer is unlocked only while the
 * burger button is visible.
 */
package com.welteza.app.ui.common.toolbars.forLine

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.other.SearchViewInterface
import com.welteza.app.ui.common.toolbars.BaseBurgerToolbarHelper
import com.welteza.app.ui.mainFlow.BurgerMenuActivity
import com.welteza.app.util.bindVisibility

class ToolbarLineWithBurgerMenu(
    private val burgerMenuActivity: BurgerMenuActivity,
    fragmentManager: FragmentManager,
    searchViewInterface: SearchViewInterface,
    toolbarConfig: ToolbarConfig,
    toolbarContainer: ViewGroup
) : AbstractToolbarLine(
    searchViewInterface = searchViewInterface,
    toolbarConfig = toolbarConfig,
    activity = burgerMenuActivity.selfActivity,
    toolbarContainer = toolbarContainer,
    layoutResId = R.layout.toolbar_line_with_burger_menu
) {

    /**
     * Declared before init, so it is assigned when passed to the helper; the burger layout must
     * contain menu_button.
     */
    private val menuButton: ImageView = toolbarContainer.findViewById(R.id.menu_button)

    init {
        BaseBurgerToolbarHelper.init(
            activity = burgerMenuActivity,
            menuButton = menuButton,
            fragmentManager = fragmentManager,
            toolbarConfig = toolbarConfig
        )
    }

    override fun searchOpened() {
        val basketComponent = burgerMenuActivity.basketComponent
        val drawerLayout = burgerMenuActivity.drawerLayout

        // Both may be null; the safe calls skip whichever is missing.
        basketComponent?.lock(false)
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        menuButton.visibility = View.GONE
        backButton?.visibility = View.GONE
        supportButton?.visibility = View.GONE
    }

    override fun searchClosed() {
        val basketComponent = burgerMenuActivity.basketComponent
        val drawerLayout = burgerMenuActivity.drawerLayout

        basketComponent?.unlock(false)
        // The burger and the back button exclude each other. With backButtonVisible true, the
        // drawer stays locked closed and the burger is hidden. With false, the drawer is unlocked
        // and the burger is shown.
        if (toolbarConfig.backButtonVisible) {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            menuButton.visibility = View.GONE
        } else {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            menuButton.visibility = View.VISIBLE
        }
        // As in the other line toolbars, visibility comes from the config, not from the state
        // before search.
        backButton.bindVisibility(toolbarConfig.backButtonVisible)
        supportButton.bindVisibility(toolbarConfig.supportButtonVisible)
    }

}
