package com.welteza.app.model.checkPasswordTo

import com.welteza.app.model.navCmd.NavCmd

import java.io.Serializable

/**
 * This determines checking password or not,
 * and where to send user after successful password check or immediately if no password is needed.
 */
interface CheckPasswordTo: Serializable {
    /**
     * Builds the destination to open after a successful check, or right away when no password is
     * needed.
     */
    fun createNavCmd(): NavCmd

    /**
     * Once a session we will allow to go to this place with password or not to password.
     */
    val needPasswordOncePerSession: Boolean

    /**
     * Once an install we will allow to go to this place with password or not to password.
     */
    val needPasswordOncePerInstall: Boolean

    /**
     * Key that records an earlier allowed pass; each implementation below uses its own distinct
     * string.
     */
    val wasAllowedKey: String
}
