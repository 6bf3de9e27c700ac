package com.welteza.app.services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.welteza.app.BaseApplication
import com.welteza.app.kz.R
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.PushToken
import android.net.Uri
import app.common.util.parseUri
import app.push2.PushNotifier
import app.push2.SmsLinkHandler
import app.push2.SupportChatLinkChecker
import app.push.FirebaseTokenRegistrar

class OurFirebaseMessagingService : FirebaseMessagingService() {

    private val defaultChannelId by lazy { getString(R.string.default_channel_id) }
    private val pushLinkChecker by lazy { SmsLinkHandler }
    private val notifier by lazy { PushNotifier(this) }
    private val linkFilter by lazy { SupportChatLinkChecker }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Logging runs only in the main process; filtering and notifying below run in any process.
        if (BaseApplication.isMainProcess) {
            val logger = KoinHelper.logger
            val builder = StringBuilder("FBRemoteMessage\n")
            val notification = remoteMessage.notification
            if (notification != null) {
                builder.append("   title = ${notification.title}\n")
                builder.append("   body = ${notification.body}\n")
                builder.append("   link = ${notification.link}\n")
            }
            logger.logWithTag(builder.append("   data = ${remoteMessage.data}").toString(), "PUSH_DEBUG_TAG")
        }

        val notification = remoteMessage.notification
        val data = remoteMessage.data
        // The push's link, from the notification or else the data's "link" key.
        val link: Uri? = notification?.link ?: data["link"].parseUri()

        // Spam (a support chat link while the chat is in use) returns early, so it skips SMS link
        // handling and the notifier.
        if (link != null && linkFilter.isSupportChatLink(link)) return

        // A true result from the SMS link handler makes canShowPush false; the notifier is called
        // either way, and only a push that can be shown opens the app when tapped.
        val canShowPush: Boolean = !(link != null && pushLinkChecker.handleSmsLink(link))

        notifier.showNotification(
            title = notification?.title ?: data["title"].orEmpty(),
            data = data,
            uri = link,
            text = notification?.body ?: data["body"].orEmpty(),
            channelId = defaultChannelId,
            openActivity = canShowPush
        )
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // Registration runs for every token, blank or not, in any process; only saving is
        // restricted.
        FirebaseTokenRegistrar.sendFirebaseToken("FirebaseMessagingService", token, application)
        if (token.isNotBlank() && BaseApplication.isMainProcess) {
            KoinHelper.pushTokenStorage.setPushToken(PushToken.Firebase(token))
        }
    }
}
