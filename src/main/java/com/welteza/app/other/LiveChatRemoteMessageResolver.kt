/*
 * Contract for passing a RemoteMessage, together with the receiving FirebaseMSGService, to live
 * chat handling, which returns a Boolean.
 */
package com.welteza.app.other

import com.google.firebase.messaging.RemoteMessage
import com.welteza.app.services.FirebaseMSGService

interface LiveChatRemoteMessageResolver {
    fun handleRemoteMessage(service: FirebaseMSGService, remoteMessage: RemoteMessage): Boolean
}
