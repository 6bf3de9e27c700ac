/*
 * Live toolbar for screens hosted by a BurgerMenuActivity, on a layout that adds a menu button.
 * While search is open it locks the drawer closed, calls lock(false) on the basket component, and
 * hides the menu, back and support buttons; closing search reverses this according to
 * toolbarConfig. The menu button is passed to BaseBurgerToolbarHelper during construction.
 */
package com.welteza.app.ui.common.toolbars.forLive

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

class ToolbarLiveWithBurgerMenu(
    private val burgerMenuActivity: BurgerMenuActivity,
    fragmentManager: FragmentManager,
    searchViewInterface: SearchViewInterface,
    toolbarConfig: ToolbarConfig,
    toolbarContainer: ViewGroup,
) : AbstractToolbarLive(
    searchViewInterface = searchViewInterface,
    toolbarConfig = toolbarConfig,
    activity = burgerMenuActivity.selfActivity,
    toolbarContainer = toolbarContainer,
    layoutResId = R.layout.toolbar_live_with_burger_menu,
) {

    /**
     * Declared before the init block so it is already assigned when the helper receives it.
     */
    private val menuButton: ImageView = toolbarContainer.findViewById(R.id.menu_button)

    init {
        BaseBurgerToolbarHelper.init(
            activity = burgerMenuActivity,
            menuButton = menuButton,
            fragmentManager = fragmentManager,
            toolbarConfig = toolbarConfig,
        )
    }

    override fun searchOpened() {
        // Both are used through safe calls, so a missing basket component or drawer layout just
        // skips that step.
        val basketComponent = burgerMenuActivity.basketComponent
        val drawerLayout = burgerMenuActivity.drawerLayout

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

        // A visible back button takes the menu's place: with backButtonVisible true the drawer
        // stays locked closed and the menu button hidden; with false the drawer unlocks and the
        // menu button shows.
        if (toolbarConfig.backButtonVisible) {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            menuButton.visibility = View.GONE
        } else {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            menuButton.visibility = View.VISIBLE
        }

        backButton.bindVisibility(toolbarConfig.backButtonVisible)
        supportButton.bindVisibility(toolbarConfig.supportButtonVisible)
    }
}
