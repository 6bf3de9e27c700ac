package com.welteza.app.ui.notificationReadFlow

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.tabs.TabLayout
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
 * opened shows its text as unread, and opened again (the server has marked it read) as read; a
 * message of the balance screen's Notifications tab opens the same way.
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
        val main = AppRun.startMain()
        AppRun.idle()
        ProfileNavCmd(ProfileTab.BALANCE).execute(main)
        assertTrue(AppRun.texts(main).toString(), shows(main, "+1 000 ₸"))

        val welcome = "Welcome! Your account number is 100001."
        AppRun.tapIn(main.findViewById<View>(R.id.refresh_button)!!)
        assertTrue(AppRun.texts(main).toString(), shows(main, "Notifications", welcome))
        // On a phone's screen the message's row lies under the toolbar, in the pull-to-refresh area, on the screen.
        AppRun.layOut(main.window.decorView, height = 2200)
        val screen = AppRun.shownScreen(main)!!.requireView()
        val (toolbar, refresh) = listOf(R.id.toolbar_container, R.id.swipe_refresh_layout).map { AppRun.span(screen.findViewById(it)!!) }
        val row = AppRun.span(AppRun.viewWithText(screen, welcome)!!)
        assertTrue("toolbar $toolbar, refresh area $refresh, row $row", row.first >= maxOf(toolbar.last, refresh.first) && row.last <= minOf(refresh.last, 2200))

        AppRun.tapText(main.window.decorView, welcome)
        assertTrue(AppRun.texts(main).toString(), shows(main, "Notification", welcome, "Unread"))

        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppRun.texts(main).toString(), shows(main, "Notifications", welcome))
        AppRun.tapText(main.window.decorView, welcome)
        assertTrue(AppRun.texts(main).toString(), shows(main, "Notification", welcome, "Read"))
    }

    @Test
    fun aMessageOfTheBalanceScreensNotificationsTabOpens() {
        AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.startMain()
        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_others)!!)
        AppRun.tap(main.findViewById<View>(R.id.balance_button)!!)
        assertTrue(AppRun.texts(main).toString(), shows(main, "Balance", "Notifications"))

        val welcome = "Welcome! Your account number is 100001."
        AppRun.tap(main.findViewById<TabLayout>(R.id.balance_tab_layout)!!.getTabAt(1)!!.view)
        assertTrue(AppRun.texts(main).toString(), shows(main, welcome))
        AppRun.tapText(main.window.decorView, welcome)
        assertTrue(AppRun.texts(main).toString(), shows(main, "Notification", welcome, "Unread"))
    }

    private fun shows(main: MainWithBottomMenuActivity, vararg texts: String) = AppRun.waitFor(10, 100) {
        AppRun.layOut(main.window.decorView)
        AppRun.texts(main).containsAll(texts.toList())
    }
}
