/*
 * Callbacks for new push tokens and incoming messages; by default, no message is claimed.
 */
package com.welteza.app.services

import com.google.firebase.messaging.RemoteMessage

interface FirebaseMSGServiceDelegate {

    fun onNewToken(token: String)

    fun onMessageReceived(remoteMessage: RemoteMessage): Boolean {
        return false
    }
}
