/*
 * Results toolbar inside a burger-menu activity. Its layout adds a menu button that the burger
 * helper wires, and search toggles the drawer lock alongside the buttons. Opening search locks the
 * drawer closed and hides the menu, back and support buttons. Closing search applies the config
 * again.
 */
package com.welteza.app.ui.common.toolbars.forResults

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

class ToolbarResultsWithBurgerMenu(
    private val burgerMenuActivity: BurgerMenuActivity,
    fragmentManager: FragmentManager,
    searchViewInterface: SearchViewInterface,
    toolbarConfig: ToolbarConfig,
    toolbarContainer: ViewGroup
) : AbstractToolbarResults(searchViewInterface, toolbarConfig, burgerMenuActivity.selfActivity, toolbarContainer, R.layout.toolbar_results_with_burger_menu)  {


    /**
     * Declared above init so the helper receives the button after it has been looked up.
     */
    private val menuButton: ImageView = toolbarContainer.findViewById(R.id.menu_button)

    init {
        BaseBurgerToolbarHelper.init(burgerMenuActivity, menuButton, fragmentManager, toolbarConfig)
    }



    override fun searchOpened() {
        val drawerLayout = burgerMenuActivity.drawerLayout
        // When drawerLayout is null, only the button visibility changes.
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        menuButton.visibility = View.GONE
        backButton?.visibility = View.GONE
        supportButton?.visibility = View.GONE
    }

    override fun searchClosed() {
        val drawerLayout = burgerMenuActivity.drawerLayout
        // Back and menu buttons are mutually exclusive. With backButtonVisible true, the drawer
        // stays locked closed and the menu button hidden; otherwise the drawer is unlocked and the
        // menu button shown.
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
