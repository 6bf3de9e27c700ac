/*
 * Contract answering whether user info may be sent right now.
 */
package com.welteza.app.storage

interface SendUserInfoStorage {

    fun canSendUserInfo(): Boolean

}
