/*
 * Models the FCM token lookup: still running, unavailable, or holding the token.
 */
package com.welteza.app.model

sealed class FcmTokenStatus {
    object Calculating : FcmTokenStatus()
    object NotCalculated : FcmTokenStatus()
    class Calculated(val fcmToken: String): FcmTokenStatus()
}
