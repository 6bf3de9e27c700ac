/*
 * Decides whether a push message belongs to live chat. It takes a link from the notification, or
 * else from the data keys "link" and then "a_link", and turns it into a DeepLink. It returns true
 * only when the analyzer maps that link to SupportNavCmd and the stored usage state is USING. A
 * message without a notification part always returns false.
 */
package com.welteza.app.other.impl

import android.net.Uri
import android.os.Bundle

import com.google.firebase.messaging.RemoteMessage
import com.welteza.app.deepLink.DeepLinkAnalyzer
import com.welteza.app.model.forScreens.othersFlow.SupportNavCmd
import com.welteza.app.model.livechat.LCUsingState
import com.welteza.app.other.LiveChatRemoteMessageResolver
import com.welteza.app.services.FirebaseMSGService
import com.welteza.app.storage.LivechatUsingStateStorage
import com.welteza.app.uiCore.DeepLink
import com.welteza.app.util.toUri

class LiveChatRemoteMessageResolverImpl(
    private val deepLinkAnalyzer: DeepLinkAnalyzer,
    private val livechatUsingStateStorage: LivechatUsingStateStorage,
) : LiveChatRemoteMessageResolver {

    override fun handleRemoteMessage(service: FirebaseMSGService, remoteMessage: RemoteMessage): Boolean {
        var isLiveChatMessage = false
        val notification = remoteMessage.notification
        if (notification != null) {
            var link: Uri? = notification.link
            // The data map is copied into a Bundle only to read the link keys back as strings.
            val bundle = Bundle()
            for ((key, value) in remoteMessage.data) {
                bundle.putString(key, value)
            }
            // Fallback order: notification link first, then "link", then "a_link"; with none of
            // them the result stays false.
            if (link == null) link = bundle.getString("link").toUri()
            if (link == null) link = bundle.getString("a_link").toUri()

            if (link != null) {
                // The !! throws if DeepLink.create returns null for this link.
                val deepLink = DeepLink.create(link, null)!!
                if (deepLinkAnalyzer.analyze(deepLink) is SupportNavCmd) {
                    when (livechatUsingStateStorage.getUsingState()) {
                        // While live chat is not in use, support links are not claimed and the
                        // result stays false.
                        LCUsingState.NOT_USING -> {
                        }
                        LCUsingState.USING -> {
                            isLiveChatMessage = true
                        }
                    }
                }
            }
        }

        return isLiveChatMessage
    }
}
