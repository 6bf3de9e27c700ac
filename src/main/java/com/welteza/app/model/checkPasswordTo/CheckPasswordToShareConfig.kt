/*
 * Password-check target for sharing config; unlike the other targets, it asks once per session
 * rather than once per install.
 */
package com.welteza.app.model.checkPasswordTo

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.ShareConfigNavCmd

object CheckPasswordToShareConfig: CheckPasswordTo {
    override val needPasswordOncePerSession: Boolean = true
    override val wasAllowedKey: String = "CHECK_PASSWORD_TO_SHARE_CONFIG"
    override val needPasswordOncePerInstall: Boolean = false

    override fun createNavCmd(): NavCmd {
        // ShareConfigNavCmd is returned as-is, without a constructor call.
        return ShareConfigNavCmd
    }
}
