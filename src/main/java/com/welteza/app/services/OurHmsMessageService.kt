package com.welteza.app.services

import android.os.Bundle
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.welteza.app.BaseApplication
import com.welteza.app.kz.R
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.PushToken
import app.push2.PushNotifier
import app.push2.SmsLinkHandler
import app.push2.SupportChatLinkChecker
import app.push.HmsTokenRegistrar

class OurHmsMessageService : HmsMessageService() {

    private val defaultChannelId by lazy { getString(R.string.default_channel_id) }
    private val pushLinkChecker by lazy { SmsLinkHandler() }
    private val notifier by lazy { PushNotifier(this) }
    private val linkFilter by lazy { SupportChatLinkChecker() }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Logging runs only in the main process; filtering and notifying run in any process.
        if (BaseApplication.isMainProcess) {
            val logger = KoinHelper.logger
            val builder = StringBuilder("HMSRemoteMessage\n")
            val notification = remoteMessage.notification
            if (notification != null) {
                builder.append("   title = ${notification.title}\n")
                builder.append("   body = ${notification.body}\n")
                builder.append("   link = ${notification.link}\n")
            }
            logger.logWithTag(builder.append("   data = ${remoteMessage.dataOfMap}").toString(), "PUSH_DEBUG_TAG")
        }

        // Spam returns early, skipping SMS link handling and the notifier.
        if(linkFilter.isSpamMessage(remoteMessage)) return

        // A true SMS link handler result makes canShowPush false; the notifier is called either
        // way.
        val canShowPush: Boolean = !pushLinkChecker.handleIfSmsLink(remoteMessage)

        notifier.showNotificationIfLinkIsNotAllowed(
            channelId = defaultChannelId,
            isCallback = canShowPush,
            remoteMessage = remoteMessage
        )
    }

    override fun onNewToken(token: String?, bundle: Bundle?) {
        super.onNewToken(token, bundle)
        // A null token is neither registered nor saved.
        if(token == null) return

        // Registration runs for any non-null token, blank or not, in any process.
        HmsTokenRegistrar.sendHmsToken("HmsMessageService", token, application)
        if (token.isNotBlank() && BaseApplication.isMainProcess) {
            KoinHelper.pushTokenStorage.save(PushToken.HMS(token))
        }
    }
}
