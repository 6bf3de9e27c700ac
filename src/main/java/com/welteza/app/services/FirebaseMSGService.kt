/*
 * Receives Firebase Cloud Messaging token updates and messages. A new token is registered with
 * AppsFlyer for uninstall tracking, saved in two stores and passed to an optional delegate. An
 * incoming message is offered in turn to the delegate, the Firestore proxy settings resolver and
 * the live chat resolver, and the first that reports it handled ends the chain. Only if none
 * claims it and the message has a notification payload does the service post its own notification,
 * which opens the splash screen with the message data as extras.
 */
package com.welteza.app.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.welteza.app.R
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.PushToken
import com.welteza.app.other.FirestoreProxySettingsResolver
import com.welteza.app.other.LiveChatRemoteMessageResolver
import com.welteza.app.storage.FcmTokenStorage
import com.welteza.app.ui.splashFlow.SplashActivity
import com.welteza.app.util.ptl
import com.welteza.app.util.toPresentableString

import kotlin.random.Random

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FirebaseMSGService : FirebaseMessagingService(), KoinComponent {

    /**
     * Lazy, so the resource is read only once the service has a context; the same id names both
     * the channel and the builder's channel.
     */
    private val channelId by lazy {
        getString(R.string.default_channel_id)
    }

    private val fcmTokenStorage: FcmTokenStorage by inject()

    private val firestoreProxySettingsResolver: FirestoreProxySettingsResolver by inject()

    private val liveChatRemoteMessageResolver: LiveChatRemoteMessageResolver by inject()

    /**
     * Resolved with getOrNull, so the service still runs when no delegate is registered in Koin; a
     * null delegate skips every delegate call.
     */
    private val serviceDelegate: OlimpFirebaseMSGServiceDelegate? by lazy { getKoin().getOrNull() }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
        fcmTokenStorage.saveFcmToken(token)
        // the push-code sign-in reads the token from the push token store, as the HMS service fills it
        KoinHelper.pushTokenStorage.setPushToken(PushToken.Firebase(token))

        serviceDelegate?.onNewToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val delegate = serviceDelegate
        if (delegate != null) {
            // A true result ends handling here; false falls through to the resolvers.
            if (delegate.onMessageReceived(remoteMessage)) {
                return
            }
        }

        if (firestoreProxySettingsResolver.handleRemoteMessage(remoteMessage)) {
            ptl("onMessageReceived, handled by FirestoreProxySettingsResolver")
            return
        }

        if (liveChatRemoteMessageResolver.handleRemoteMessage(this, remoteMessage)) {
            ptl("onMessageReceived, handled by LiveChatRemoteMessageResolver")
            return
        }

        // Data-only messages, and a missing notification manager, end here without showing
        // anything.
        val remoteNotification = remoteMessage.notification ?: return
        val service = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        val builder = NotificationCompat.Builder(this@FirebaseMSGService, channelId)
        // Each notification gets a random id; posting again with an id already shown would replace
        // that notification.
        val requestCode = Random.nextInt()

        ptl("FirebaseMSGService.onMessageReceived(), remoteMessage.data() = ${remoteMessage.data}")
        ptl("FirebaseMSGService.onMessageReceived(), remoteNotification =  ${remoteNotification.toPresentableString()}")

        // Channels exist only from Android O; creating a channel again with the same id does not
        // add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                getString(R.string.active_notifications),
                NotificationManager.IMPORTANCE_HIGH
            )
            service.createNotificationChannel(channel)

            builder.setChannelId(channelId)
        }

        // Copies every data pair into the extras so the splash screen can read the payload from
        // its launch intent.
        val extras = Bundle()
        for (entry in remoteMessage.data) {
            extras.putString(entry.key, entry.value)
        }

        builder.setContentTitle(remoteNotification.title)
            .setContentText(remoteNotification.body)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setStyle(NotificationCompat.BigTextStyle())
            .setAutoCancel(true)
            .setOngoing(false)
            .setContentIntent(createLauncherIntent(extras, remoteNotification.link))

        service.notify(requestCode, builder.build())
    }

    private fun createLauncherIntent(extras: Bundle, data: Uri?): PendingIntent {
        val intent = Intent(this, SplashActivity::class.java).apply {
            // MAIN with the LAUNCHER category makes this look like an app launch; NEW_TASK is
            // needed to start an activity from a service context, and CLEAR_TOP clears any
            // activities above an existing SplashActivity.
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
            setData(data)
            putExtras(extras)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // PendingIntents match on action, data and categories, not extras. A random request code
        // gives each notification its own, so FLAG_UPDATE_CURRENT cannot hand one the extras of
        // another.
        return PendingIntent.getActivity(this, Random.nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
