/*
 * Contract for reading the FCM token now or by callback, and saving it.
 */
package com.welteza.app.storage

interface FcmTokenStorage {

    fun getFcmTokenImmediately(): String?
    fun getFcmTokenLazy(listener: (token: String?) -> Unit)
    fun saveFcmToken(token: String?)

}
