/*
 * Password-check target for the screens destination, which requires a password once per install
 * but not once per session.
 */
package com.welteza.app.model.checkPasswordTo

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.ScreensNavCmd

object CheckPasswordToScreens: CheckPasswordTo {
    override val needPasswordOncePerSession: Boolean = false
    override val wasAllowedKey: String = "CHECK_PASSWORD_TO_SCREENS"
    override val needPasswordOncePerInstall: Boolean = true

    override fun createNavCmd(): NavCmd {
        // A new ScreensNavCmd is built on each call.
        return ScreensNavCmd()
    }
}
