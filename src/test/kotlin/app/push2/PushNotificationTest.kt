package app.push2

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import com.welteza.app.services.OurFirebaseMessagingService
import com.welteza.app.ui.splashFlow.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * A push the program receives (the messaging service's onMessageReceived, as the push service
 * hands it over) is shown as a notification with its title and text; its tap opens the program at
 * its launcher entry, with the push's link as the data.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class PushNotificationTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun aReceivedPushIsShownAndItsTapOpensTheProgram() {
        AppRun.logUncaught()
        val app = ApplicationProvider.getApplicationContext<Context>()
        val service = Robolectric.buildService(OurFirebaseMessagingService::class.java).create().get()

        service.onMessageReceived(
            RemoteMessage.Builder("app@push")
                .setData(mapOf("title" to "Goal!", "body" to "Home scores in the 12th minute", "link" to "https://example.test/live"))
                .build()
        )
        AppRun.idle()

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, shown.size)
        val notification = shown.single()
        assertEquals("Goal!", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Home scores in the 12th minute", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())

        // The tap: the system starts the activity that the manifest declares for the intent.
        val tap = shadowOf(notification.contentIntent).savedIntent
        val opened = app.packageManager.resolveActivity(tap, 0)
        assertEquals(SplashActivity::class.java.name, opened?.activityInfo?.name)
        assertEquals("https://example.test/live", tap.dataString)
    }
}
