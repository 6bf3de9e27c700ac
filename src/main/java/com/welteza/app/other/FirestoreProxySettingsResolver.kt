/*
 * Contract for proxy settings: subscribing to proxy messages, consuming a RemoteMessage with a
 * Boolean result, and refreshing the settings.
 */
package com.welteza.app.other

import com.google.firebase.messaging.RemoteMessage

interface FirestoreProxySettingsResolver {
    fun trySubscribeToProxyMessages()
    fun handleRemoteMessage(message: RemoteMessage): Boolean
    fun tryUpdateProxySettings()
}
