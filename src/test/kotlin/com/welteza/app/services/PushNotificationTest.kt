package com.welteza.app.services

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import app.domain.auth.UserSession
import com.welteza.app.ui.splashFlow.SplashActivity
import java.net.HttpURLConnection
import java.net.URI
import org.koin.core.context.GlobalContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * Push: a sign-in links the device to the account on the server (its device token, with which the
 * server then gives the account's session back); a push that the program's messaging service (the
 * one the manifest declares for com.google.firebase.MESSAGING_EVENT) receives is shown as a
 * notification with its title and text; its tap opens the program at its launcher entry, with the
 * push's link and data.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class PushNotificationTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun theDeviceIsLinkedAndAReceivedPushIsShownAndItsTapOpensTheProgram() {
        val server = AppRun.startServer()
        AppRun.signIn()
        val deviceToken = GlobalContext.get().get<UserSession>().user!!.deviceToken!!
        val linked = post(server + "api/user/devicetoken/getsession", """{"device_token":"$deviceToken","lang_id":2,"platforma":"android"}""")
        assertTrue(linked, linked.contains("\"session\""))

        val app = ApplicationProvider.getApplicationContext<Context>()
        val declared = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
            .map { it.serviceInfo.name }
        assertTrue(declared.toString(), FirebaseMSGService::class.java.name in declared)
        val service = Robolectric.buildService(FirebaseMSGService::class.java).create().get()

        // A notification push as the push service delivers it (its notification keys and a data entry).
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Goal!")
            putString("gcm.n.body", "Home scores in the 12th minute")
            putString("gcm.n.link", "https://example.com/live")
            putString("match_id", "1003")
        }))
        AppRun.idle()

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, shown.size)
        val notification = shown.single()
        assertEquals("Goal!", notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("Home scores in the 12th minute", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())

        // The tap: the system starts the activity that the manifest declares for the intent.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(tap, 0)?.activityInfo?.name)
        assertEquals("https://example.com/live", tap.dataString)
        assertEquals("1003", tap.getStringExtra("match_id"))
    }

    private fun post(address: String, body: String): String {
        val connection = URI(address).toURL().openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return (if (connection.responseCode < 400) connection.inputStream else connection.errorStream).readBytes().toString(Charsets.UTF_8)
    }
}
