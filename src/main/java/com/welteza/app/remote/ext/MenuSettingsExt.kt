/*
 * Builds MenuSettings from the remote "MenuSettings" section by reading the "logged_in" and
 * "logged_out" string lists through getOrDefault with defaultMenuSettings.
 */
package com.welteza.app.remote.ext

import com.welteza.app.remote.ConfigWrapper
import com.welteza.app.remote.defaults.RemoteSettingsDefaults
import com.welteza.app.remote.model.MenuSettings
import com.welteza.app.util.getOrDefault
import com.welteza.app.util.stringListOrNull

fun createMenuSettings(wrapper: ConfigWrapper): MenuSettings {
    // orEmpty means a missing section still reaches the map overload instead of null.
    return createMenuSettings(wrapper.getData("MenuSettings").orEmpty())
}

fun createMenuSettings(data: Map<String, Any?>): MenuSettings {
    val default = RemoteSettingsDefaults.defaultMenuSettings
    return MenuSettings(
        loggedInItems = data["logged_in"].stringListOrNull()
            .getOrDefault(default.loggedInItems),
        loggedOutItems = data["logged_out"].stringListOrNull()
            .getOrDefault(default.loggedOutItems),
    )
}
