/*
 * Sends a push token with user details to a server. The url is nullable, and storeUser suspends
 * until it finishes.
 */
package com.work.push_api

interface PushApi {

    val url: String?

    suspend fun storeUser(
        platform: String,
        langId: Int,
        fcmToken: String,
        bundleId: String,
        login: String,
        currencyId: Int,
        phone: String?,
        email: String?,
        )
}
