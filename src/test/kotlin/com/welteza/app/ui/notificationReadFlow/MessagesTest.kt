package com.welteza.app.ui.notificationReadFlow

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.ProfileTab
import com.welteza.app.model.navCmd.ProfileNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * The account's messages: the balance tab's messages button lists the server's messages, one
 * opened shows its text as unread, and opened again (the server has marked it read) as read.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class MessagesTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun messagesAreListedAndOneOpenedIsRead() {
        AppRun.startServer()
        AppRun.signIn()
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java).setup().visible().get()
        AppRun.idle()
        ProfileNavCmd(ProfileTab.BALANCE).execute(main)
        assertTrue(AppRun.texts(main).toString(), shows(main, "+1 000 ₸"))

        val welcome = "Welcome! Your account number is 100001."
        AppRun.tapIn(main.findViewById<View>(R.id.refresh_button)!!)
        assertTrue(AppRun.texts(main).toString(), shows(main, "Notifications", welcome))

        AppRun.tapText(main.window.decorView, welcome)
        assertTrue(AppRun.texts(main).toString(), shows(main, "Notification", welcome, "Unread"))

        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppRun.texts(main).toString(), shows(main, "Notifications", welcome))
        AppRun.tapText(main.window.decorView, welcome)
        assertTrue(AppRun.texts(main).toString(), shows(main, "Notification", welcome, "Read"))
    }

    private fun shows(main: MainWithBottomMenuActivity, vararg texts: String) = AppRun.waitFor(10, 100) {
        AppRun.layOut(main.window.decorView)
        AppRun.texts(main).containsAll(texts.toList())
    }
}
