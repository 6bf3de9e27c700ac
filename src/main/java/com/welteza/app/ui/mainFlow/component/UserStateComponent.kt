/*
 * Sets which burger-menu items are visible for a logged-in or logged-out user. Each entry point
 * filters the remote item list for its state, reduces it to nav ids, applies it to the activity's
 * menu, then lets AdditionalHandler adjust the menu.
 */
package com.welteza.app.ui.mainFlow.component

import android.view.Menu
import com.welteza.app.R
import com.welteza.app.model.User
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.remote.model.menuItemAllowed
import com.welteza.app.ui.mainFlow.BurgerMenuActivity

class UserStateComponent {

    private val additionalHandler = AdditionalHandler()

    fun handleUserLogged(user: User, activity: BurgerMenuActivity, remoteSettingsGetter: RemoteSettingsGetter) {
        val apiSettings = remoteSettingsGetter.APISettings
        val infoSettings = remoteSettingsGetter.infoSettings
        // All filters must pass, so an item rejected by any one of them stays hidden.
        val menuItems = remoteSettingsGetter
            .menuSettings
            .getBurgerMenuItemsLoggedIn()
            .filter { apiSettings.menuItemAllowed(it) }
            .filter { infoSettings.menuItemAllowed(it) }
            .filter { user.menuItemAllowed(it) }
            .map { it.navResId }

        // With no navigation view or menu, nothing changes, and the additional handler is skipped
        // too.
        activity.navigationView?.menu?.let { menu ->
            handle(menuItems, menu)
            additionalHandler.handleUserLogged(menu)
        }
    }

    fun handleUserNotLogged(activity: BurgerMenuActivity, remoteSettingsGetter: RemoteSettingsGetter) {
        val apiSettings = remoteSettingsGetter.APISettings
        val infoSettings = remoteSettingsGetter.infoSettings

        val menuItems = remoteSettingsGetter
            .menuSettings
            .getBurgerMenuItemsLoggedOut()
            .filter { apiSettings.menuItemAllowed(it) }
            .filter { infoSettings.menuItemAllowed(it) }
            .map { it.navResId }

        activity.navigationView?.menu?.let { menu ->
            handle(menuItems, menu)
            additionalHandler.handleUserNotLogged(menu)
        }
    }

    /**
     * Every existing item is set visible only if its id is in the list, so items shown for the
     * other login state get hidden again; listed ids with no menu item are ignored.
     */
    private fun handle(menuItemsToDisplay: List<Int>, menu: Menu) {
        val childCount = menu.size()
        repeat(childCount) { index ->
            val menuItem = menu.getItem(index)
            menuItem.isVisible = menuItemsToDisplay.contains(menuItem.itemId)
        }

        // The version entry is always shown
        menu.findItem(R.id.nav_version)?.isVisible = true
    }
}
