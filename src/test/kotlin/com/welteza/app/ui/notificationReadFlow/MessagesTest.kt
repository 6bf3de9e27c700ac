package com.welteza.app.ui.notificationReadFlow

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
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
 * The account's messages: the balance tab's messages button lists the server's messages (on a
 * phone's screen under a readable toolbar with its read-all picture), one opened shows its text as
 * unread, and opened again (the server has marked it read) as read; a message of the balance
 * screen's Notifications tab opens the same way: on a phone's screen its date, text and state stand
 * under the toolbar, whose Rules link at the end reads light on it and opens the rules, and the server counts it read, so
 * opened again from the list it shows as read.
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
        // The toolbar's title reads light on its colour, its read-all button has a picture, and the row's date stands off
        // the left edge.
        AppRun.waitFor(2, 100) { false }
        AppRun.layOut(main.window.decorView, height = 2200)
        val bar = screen.findViewById<View>(R.id.toolbar_container)
        val title = bar.findViewById<TextView>(R.id.title_text_view)
        val ground = (bar.background as? ColorDrawable)?.color
        val date = AppRun.frameIn(main.window.decorView, (AppRun.viewWithText(screen, welcome)!!.parent as View).findViewById(R.id.message_date))
        assertTrue("title ${Integer.toHexString(title.currentTextColor)} on ${ground?.let { Integer.toHexString(it) }}, read all ${bar.findViewById<View>(R.id.read_all_button).background}, date $date",
            ground != null && Color.luminance(title.currentTextColor) - Color.luminance(ground) > 0.5 && bar.findViewById<View>(R.id.read_all_button).background != null &&
                date.left >= 8 * main.resources.displayMetrics.density)

        AppRun.tapText(main.window.decorView, welcome)
        assertTrue(AppRun.texts(main).toString(), shows(main, "Notification", welcome, "Unread"))

        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppRun.texts(main).toString(), shows(main, "Notifications", welcome))
        AppRun.tapText(main.window.decorView, welcome)
        assertTrue(AppRun.texts(main).toString(), shows(main, "Notification", welcome, "Read"))
    }

    @Test
    fun aMessageOfTheBalanceScreensNotificationsTabOpens() {
        val url = AppRun.startServer()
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
        AppRun.layOut(main.window.decorView, height = 2200)
        val screen = AppRun.shownScreen(main)!!.requireView()
        val toolbar = AppRun.frameIn(main.window.decorView, screen.findViewById(R.id.toolbar_container))
        val rulesLink = AppRun.viewWithText(screen, "Rules")!!
        val rules = AppRun.frameIn(main.window.decorView, rulesLink)
        val (date, text, state) = listOf(R.id.title_text, R.id.subtitle_text, R.id.footer_text).map { AppRun.frameIn(main.window.decorView, screen.findViewById(it)) }
        assertTrue("toolbar $toolbar, Rules $rules, date $date, text $text, state $state",
            rules.width() >= rulesLink.paint.measureText("Rules") && rules.top >= toolbar.top && rules.bottom <= toolbar.bottom && rules.right <= 1080 &&
                toolbar.bottom <= date.top && date.height() > 0 && date.bottom <= text.top && text.bottom <= state.top && state.bottom <= 2200)
        // "Rules" reads on its bar as the title does.
        val bar = (screen.findViewById<View>(R.id.toolbar_container).background as ColorDrawable).color
        assertTrue("'Rules' ${Integer.toHexString(rulesLink.currentTextColor)} on ${Integer.toHexString(bar)}", ColorUtils.calculateContrast(rulesLink.currentTextColor, bar) >= 4.5)

        val session = AppRun.ask(url, "api/autorize", """{"lang_id":1,"login":"100001","passw":"secret1","platforma":"ABETKZ2"}""")["data"].asJsonObject["session"].asString
        val unread = { AppRun.ask(url, "api/user/messages/count", """{"session":"$session"}""")["data"].asJsonObject["notread"].asInt }
        assertTrue("the server counts ${unread()} unread", AppRun.waitFor { unread() == 0 })
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppRun.texts(main).toString(), shows(main, "Notifications", welcome))
        AppRun.tapText(main.window.decorView, welcome)
        assertTrue(AppRun.texts(main).toString(), shows(main, "Notification", welcome, "Read"))

        AppRun.tapText(main.window.decorView, "Rules")
        assertTrue(AppRun.shownScreen(main).toString(), AppRun.shownScreen(main) is com.welteza.app.ui.rulesFlow.RulesFragment)
    }

    private fun shows(main: MainWithBottomMenuActivity, vararg texts: String) = AppRun.waitFor(10, 100) {
        AppRun.layOut(main.window.decorView)
        AppRun.texts(main).containsAll(texts.toList())
    }
}
