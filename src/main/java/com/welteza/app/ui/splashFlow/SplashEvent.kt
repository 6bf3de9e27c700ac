/*
 * Sealed set of outcomes the splash screen can produce: no action, open main, run an emergency
 * command with arguments, or force an update.
 */
package com.welteza.app.ui.splashFlow

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.UpdateForceNavCmd

sealed class SplashEvent {
    data object OpenMain : SplashEvent()

    data object Nothing : SplashEvent()

    data class OpenEmergency(val args: Map<String, Any>, val navCmd: NavCmd) : SplashEvent()

    data class OpenForceUpdate(val navCmd: UpdateForceNavCmd) : SplashEvent()
}
