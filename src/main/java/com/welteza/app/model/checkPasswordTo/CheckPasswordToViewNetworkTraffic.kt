/*
 * Password-check target for viewing network traffic, which requires a password once per install
 * but not once per session.
 */
package com.welteza.app.model.checkPasswordTo

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.VNTStep1NavCmd

object CheckPasswordToViewNetworkTraffic: CheckPasswordTo {
    override val needPasswordOncePerSession: Boolean = false
    override val wasAllowedKey: String = "CHECK_PASSWORD_TO_VIEW_NETWORK_TRAFFIC"
    override val needPasswordOncePerInstall: Boolean = true

    override fun createNavCmd(): NavCmd {
        // Navigation starts at step 1, with a new command on each call.
        return VNTStep1NavCmd()
    }
}
