/*
 * Turns a list of menu items into burger and bottom menus, and builds separate menus from server
 * keys for signed-in and signed-out users. Disabled items are dropped once, at construction. The
 * burger and bottom lists are sorted by order on first access, then filtered again on each call
 * with the availability check for the given params. The key-based menus follow the order of the
 * key lists and are rebuilt on every call.
 */
package com.welteza.app.remote.model

import app.config2.RemoteSettingsDefaults

import com.welteza.app.model.ACCheckParams
import com.welteza.app.model.MenuItem
import com.welteza.app.model.findMenuItemFromServerKey
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import java.io.Serializable

class MenuSettings(
    private val menuItems: List<MenuItem> = RemoteSettingsDefaults.menuItems,
    // Menu keys for signed-in and signed-out users, filled by createMenuSettings
    // (com.welteza.app.remote); its menuItems stay the app.config2 defaults.
    val loggedInItems: List<String> = emptyList(),
    val loggedOutItems: List<String> = emptyList(),
) : Serializable {

    /**
     * Every list below is built from this, so items whose enabled flag is false never reach any
     * menu.
     */
    private val enabledMenuItems: List<MenuItem> = menuItems.filter { it.enabled }

    /**
     * The sort runs only on first access, and sortedBy is stable, so items with equal order keep
     * their list order.
     */
    private val _burgerMenuItems: List<MenuItem> by lazy {
        enabledMenuItems
            .filter({ it.availabilityCondition.visibleInBurgerMenu })
            .sortedBy { it.order }
    }

    private val _bottomMenuItems: List<MenuItem> by lazy {
        enabledMenuItems
            .filter({ it.availabilityCondition.visibleInBottomMenu })
            .sortedBy { it.order }
    }

    /**
     * Unlike the burger and bottom getters, this keeps the original list order and ignores both
     * visibility flags.
     */
    fun getEnabledMenuItems(params: ACCheckParams): List<MenuItem> {
        return enabledMenuItems.filter { it.availabilityCondition.check(params) }
    }

    fun getBottomMenuItems(params: ACCheckParams): List<MenuItem> {
        return _bottomMenuItems.filter { it.availabilityCondition.check(params) }
    }

    fun getBurgerMenuItems(params: ACCheckParams): List<MenuItem> {
        return _burgerMenuItems.filter { it.availabilityCondition.check(params) }
    }

    /**
     * The menus of the com.welteza.app.remote settings: the items of loggedInItems or
     * loggedOutItems in their order, unknown keys skipped.
     */
    fun getBurgerMenuItemsLoggedIn(): List<MenuItem> =
        loggedInItems.mapNotNull(::findMenuItemFromServerKey).filter { it.availabilityCondition.visibleInBurgerMenu }

    fun getBurgerMenuItemsLoggedOut(): List<MenuItem> =
        loggedOutItems.mapNotNull(::findMenuItemFromServerKey).filter { it.availabilityCondition.visibleInBurgerMenu }

    /**
     * This is a getter, so the lookup and filter run again on each read instead of being cached
     * like the lazy lists.
     */
    val bottomMenuItemsLoggedIn: List<MenuItem>
        get() = loggedInItems.mapNotNull(::findMenuItemFromServerKey).filter { it.availabilityCondition.visibleInBottomMenu }

    val bottomMenuItemsLoggedOut: List<MenuItem>
        get() = loggedOutItems.mapNotNull(::findMenuItemFromServerKey).filter { it.availabilityCondition.visibleInBottomMenu }

    /**
     * Searches all menuItems, disabled ones included, and takes the first match. A null key
     * matches only an item whose key is null, and no match yields EmptyTextWrapper.
     */
    fun getLabelTWByKey(key: String?): TextWrapper {
        return menuItems.firstOrNull { it.key == key }?.labelTW ?: EmptyTextWrapper
    }

    /**
     * Equality and hash use menuItems and the two key lists, since every other field derives from
     * them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuSettings) return false

        if ((menuItems != other.menuItems)) return false
        if (loggedInItems != other.loggedInItems) return false
        if (loggedOutItems != other.loggedOutItems) return false

        return true
    }

    override fun hashCode(): Int {
        var result = menuItems.hashCode()
        result = 31 * result + loggedInItems.hashCode()
        result = 31 * result + loggedOutItems.hashCode()
        return result
    }

    /**
     * Prints only menuItems, so two instances with different key lists can print alike.
     */
    override fun toString(): String {
        return "MenuSettings(menuItems=$menuItems)"
    }
}
