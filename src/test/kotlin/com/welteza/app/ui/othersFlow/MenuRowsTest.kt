package com.welteza.app.ui.othersFlow

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.MenuNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.menuFlow.MenuFragment
import com.welteza.app.ui.selectLanguageFlow.SelectLanguageFragment
import com.welteza.app.ui.settingsFlow.SettingsFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * The signed-in user's menus: the bottom bar's Others tab lists its rows and its Settings row opens
 * the settings hub, which lists the account, game and about rows and the log-out row; a settings
 * row opens its screen; the menu screen lists its rows and its Settings row opens the hub too.
 * The Others tab's, the hub's and the settings row's screen titles stand inside their toolbars; on a
 * phone's screen each Others row's icon stands beside its label, the hub's account header and the
 * language list's first row stand under their toolbars and each settings row's value beside its name;
 * the hub's and the language list's titles read light on their toolbars' colour, clear of the left edge.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class MenuRowsTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun othersSettingsAndMenuListTheirRowsAndOpenTheirScreens() {
        AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.startMain()
        AppRun.idle()

        AppRun.tap(main.findViewById(com.welteza.app.R.id.main_with_bottom_menu_button_others))
        val others = AppRun.shownScreen(main) as OthersFragment
        val othersList = others.requireView().findViewById<RecyclerView>(com.welteza.app.R.id.others_list)
        AppRun.rowWithText(othersList, "Version 2.13")
        assertRows(othersList, "Line", "Live bets", "Bet history", "Offers and promo codes", "Results", "Support", "Information", "Settings")
        assertTitleInToolbar(main, "More")
        // The Others toolbar holds no blank line under its title, which keeps off the screen's edge.
        val othersBar = others.requireView().findViewById<View>(com.welteza.app.R.id.others_toolbar_container)
        val blank = testsupport.Windows.views(othersBar).filterIsInstance<android.widget.TextView>().filter { it.height > 0 && it.text.isBlank() }
        val more = AppRun.frameIn(main.window.decorView, AppRun.viewWithText(othersBar, "More")!!)
        assertTrue("blank ${blank.map { AppRun.frameIn(main.window.decorView, it) }}, title $more",
            blank.isEmpty() && more.left >= 8 * main.resources.displayMetrics.density)
        val line = AppRun.viewWithText(othersList, "Line")!!
        val (icon, label) = listOf(com.welteza.app.R.id.others_menu_icon, com.welteza.app.R.id.others_menu_label)
            .map { AppRun.frameIn(main.window.decorView, (line.parent as View).findViewById(it)) }
        assertTrue("icon $icon, label $label", icon.width() > 0 && icon.right <= label.left && icon.top < label.bottom && label.top < icon.bottom)

        AppRun.tap(AppRun.rowWithText(othersList, "Settings")!!)
        val settings = AppRun.shownScreen(main)
        assertTrue(settings.toString(), settings is SettingsFragment)
        val settingsList = settings!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        AppRun.rowWithText(settingsList, "Log out")
        assertRows(settingsList, "100001", "General", "Email", "Security", "Language selection", "Appearance", "Proxy",
            "Game", "Bet", "Fast bet", "Odds", "107.1 (769)", "Version", "Log out")
        assertTitleInToolbar(main, "Settings")
        assertTitleReads(main, R.id.container, "Settings")
        assertUnderToolbar(main, R.id.container, "+77000000001", "100001")
        val phone = AppRun.frameIn(main.window.decorView, AppRun.viewWithText(settingsList, "+77000000001")!!)
        assertTrue("+77000000001 at $phone", phone.left >= 8 * main.resources.displayMetrics.density)
        for ((name, value) in listOf("Phone number" to "+770 *** 01", "Email" to "d***@mail.test", "Version" to "107.1 (769)")) {
            val (n, v) = listOf(name, value).map { AppRun.frameIn(main.window.decorView, AppRun.viewWithText(settingsList, it)!!) }
            assertTrue("$name $n, $value $v", n.width() > 0 && n.right <= v.left && v.right <= 1080 && n.top < v.bottom && v.top < n.bottom)
        }

        AppRun.tap(AppRun.rowWithText(settingsList, "Language selection")!!.findViewById(R.id.container))
        assertTrue(AppRun.shownScreen(main) is SelectLanguageFragment)
        assertTitleInToolbar(main, "Language selection")
        assertTitleReads(main, R.id.select_language_toolbar_container, "Language selection")
        assertUnderToolbar(main, R.id.select_language_toolbar_container, "Русский")

        MenuNavCmd().execute(main)
        AppRun.idle()
        val menu = AppRun.shownScreen(main) as MenuFragment
        val menuList = menu.requireView().findViewById<RecyclerView>(R.id.content_recycler_view)
        AppRun.rowWithText(menuList, "Version 107.1")
        assertRows(menuList, "History", "Offers and promo codes", "Results", "Support", "Settings", "About us")
        AppRun.tap(AppRun.rowWithText(menuList, "Settings")!!.findViewById(R.id.inner_container))
        assertTrue(AppRun.shownScreen(main).toString(), AppRun.shownScreen(main) is SettingsFragment)
    }

    /** The shown screen's title [title] stands inside its toolbar, on a 1080x2200 screen. */
    private fun assertTitleInToolbar(main: MainWithBottomMenuActivity, title: String) {
        AppRun.layOut(main.window.decorView, 2200)
        val text = AppRun.viewWithText(AppRun.shownScreen(main)!!.requireView(), title)!!
        val bar = text.parent as View
        val (t, b) = listOf(text, bar).map { v -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue("$title at $t (${text.width}x${text.height}) in toolbar at $b (${bar.height} high)",
            text.width > 0 && 0 <= b && b <= t && t + text.height <= b + bar.height && b + bar.height <= 2200)
    }

    /**
     * The shown screen's title [title] reads light on the colour that the screen gives its toolbar container [bar], 8dp
     * or more from the screen's left edge, on a 1080x2200 screen.
     */
    private fun assertTitleReads(main: MainWithBottomMenuActivity, bar: Int, title: String) {
        AppRun.waitFor(2, 100) { false } // the container's colour comes in an animation
        AppRun.layOut(main.window.decorView, 2200)
        val container = AppRun.shownScreen(main)!!.requireView().findViewById<View>(bar)
        val text = AppRun.viewWithText(container, title)!!
        val ground = (container.background as? ColorDrawable)?.color
        val at = AppRun.frameIn(main.window.decorView, text)
        assertTrue("$title ${Integer.toHexString(text.currentTextColor)} at $at on ${ground?.let { Integer.toHexString(it) }}",
            ground != null && Color.luminance(text.currentTextColor) - Color.luminance(ground) > 0.5 && at.left >= 8 * main.resources.displayMetrics.density)
    }

    /** The shown screen comes to show [texts] under its toolbar container [bar], on a 1080x2200 screen. */
    private fun assertUnderToolbar(main: MainWithBottomMenuActivity, bar: Int, vararg texts: String) {
        val screen = AppRun.shownScreen(main)!!.requireView()
        assertTrue(AppRun.texts(screen).toString(), AppRun.waitFor {
            AppRun.layOut(main.window.decorView, 2200)
            texts.all { AppRun.viewWithText(screen, it) != null }
        })
        val toolbar = AppRun.frameIn(main.window.decorView, screen.findViewById(bar))
        texts.forEach {
            val text = AppRun.frameIn(main.window.decorView, AppRun.viewWithText(screen, it)!!)
            assertTrue("$it at $text, toolbar $toolbar", toolbar.height() > 0 && text.top >= toolbar.bottom && text.bottom <= 2200)
        }
    }

    private fun assertRows(list: RecyclerView, vararg rows: String) {
        val shown = AppRun.texts(list)
        rows.forEach { assertTrue("$it in $shown", it in shown) }
    }
}
