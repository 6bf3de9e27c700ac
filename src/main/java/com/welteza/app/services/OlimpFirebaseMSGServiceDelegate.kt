/*
 * Fans Firebase messaging callbacks out to a list of delegates, and every delegate gets each new
 * token.
 */
package com.welteza.app.services

import com.google.firebase.messaging.RemoteMessage

class OlimpFirebaseMSGServiceDelegate(private val delegates: List<FirebaseMSGServiceDelegate>) : FirebaseMSGServiceDelegate {

    override fun onNewToken(token: String) {
        delegates.forEach {
            it.onNewToken(token)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage): Boolean {
        delegates.forEach {
            // List order sets priority: later delegates never see a message an earlier one
            // claimed, and an empty list returns false.
            if (it.onMessageReceived(remoteMessage)) {
                return true
            }
        }

        return false
    }

}
