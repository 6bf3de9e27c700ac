package com.welteza.app.ui.enableNotificationsFlow

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.EnableNotificationsNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.brireMexFlow.BrireMexFragment
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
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
 * The push opt-in screen: with notifications off, the start and the program's command open it in
 * the mono-coloured activity; its button asks for the notification permission, and once notifications
 * are on the screen closes when the user comes back to it.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class EnableNotificationsTest {

    @After
    fun tearDown() = AppRun.stop()

    /**
     * The first start after install, signed in, with the app's notifications off: the main screen's
     * splash (SplashUpdateCheck) opens the opt-in over it, and the main screen goes on to home.
     */
    @Test
    fun aStartWithNotificationsOffOpensTheOptIn() {
        AppRun.startServer()
        AppRun.signIn()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

        val started = shadowOf(main).nextStartedActivity
        assertEquals(MonoColoredActivity::class.java.name, started?.component?.className)
        val optIn = Robolectric.buildActivity(MonoColoredActivity::class.java, started).setup().visible().get()
        assertTrue(AppRun.texts(optIn).toString(), AppRun.waitFor(10, 100) { "Turn on notifications" in AppRun.texts(optIn) })
        assertTrue(AppRun.shownScreen(main) is BrireMexFragment)
    }

    @Test
    fun optInAsksForThePermissionAndClosesOnceNotificationsAreOn() {
        AppRun.startServer()
        AppRun.signIn()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        notifications.setNotificationsEnabled(false)
        val main = AppRun.startMain()
        AppRun.idle()

        EnableNotificationsNavCmd(Screen("match")).executeWithActivity(main)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(MonoColoredActivity::class.java.name, started?.component?.className)
        val screen = Robolectric.buildActivity(MonoColoredActivity::class.java, started).setup().visible()
        val optIn = screen.get()
        assertTrue(AppRun.texts(optIn).toString(), AppRun.waitFor(10, 100) { "Turn on notifications" in AppRun.texts(optIn) })
        assertTrue(!optIn.isFinishing)

        AppRun.tapIn(optIn.findViewById<View>(R.id.enable_notifications_button)!!)
        val asked = shadowOf(optIn).lastRequestedPermission
        assertTrue(asked?.requestedPermissions?.toList().toString(), Manifest.permission.POST_NOTIFICATIONS in asked!!.requestedPermissions)

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        notifications.setNotificationsEnabled(true)
        screen.pause().resume()
        assertTrue(AppRun.waitFor(10, 100) { optIn.isFinishing })
    }
}
