/*
 * Password-check target that requires a password once per install but not once per session, and
 * whose navigation command only shows a toast.
 */
package com.welteza.app.model.checkPasswordTo

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.ToastNavCmd

object CheckPasswordToDefault: CheckPasswordTo {
    override val needPasswordOncePerSession: Boolean = false
    override val wasAllowedKey: String = "CHECK_PASSWORD_TO_DEFAULT"
    override val needPasswordOncePerInstall: Boolean = true

    override fun createNavCmd(): NavCmd {
        // The toast text is the object's simple class name.
        return ToastNavCmd(CheckPasswordToDefault::class.java.simpleName)
    }
}
