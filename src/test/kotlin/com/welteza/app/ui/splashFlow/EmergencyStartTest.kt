package com.welteza.app.ui.splashFlow

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.ProfileTab
import com.welteza.app.model.navCmd.ProfileNavCmd
import com.welteza.app.ui.mainFlow.MainModuleActivity
import com.welteza.app.uiCore.widget.ToolbarBalanceButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppRun

/**
 * An emergency that the admin config (the local server's /api/mobile/settings) carries, from the
 * launcher's start: the "general" one opens its page at the start, from the main screen's splash
 * (the graph's start, SplashFragment), instead of the home screen; the "deposit" one opens its page
 * instead of the payments list when the profile's balance tab's deposit button, or the home feed's
 * toolbar balance, is tapped. Each page
 * shows in MainModuleActivity's web view with its served title, light on the toolbar, the bet slip
 * hidden below the screen.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class EmergencyStartTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun aServedGeneralEmergencyOpensItsPageAtTheStart() {
        val url = serveEmergency("general", "Technical works")
        AppRun.networkUp()
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

        assertShown(main, url, "Technical works")
        assertTrue("the main screen closes", main.isFinishing)
    }

    @Test
    fun aServedDepositEmergencyOpensItsPageInsteadOfTheDepositScreen() {
        val url = serveEmergency("deposit", "Deposits are paused")
        AppRun.signIn()
        AppRun.networkUp()
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

        ProfileNavCmd(ProfileTab.BALANCE).execute(main)
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(10, 100) { main.findViewById<View>(R.id.deposit_button) != null })
        AppRun.tap(main.findViewById(R.id.deposit_button))
        assertShown(main, url, "Deposits are paused")
    }

    /**
     * On a phone's screen the home feed's toolbar shows the balance whole, light on the bar, beside
     * its search button; its tap goes to the deposit, so the served deposit emergency's page opens.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aServedDepositEmergencyOpensFromTheHomeFeedsToolbarBalance() {
        val url = serveEmergency("deposit", "Deposits are paused")
        AppRun.signIn()
        AppRun.networkUp()
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

        val balance = main.findViewById<ToolbarBalanceButton>(R.id.balance_button)
        val text = balance.findViewById<TextView>(R.id.title_text)
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(10, 100) { text.text.toString() == "1 000 ₸" && balance.isShown })
        val screen = main.window.decorView
        val (shown, search) = listOf(text, main.findViewById<View>(R.id.search_button)).map { AppRun.frameIn(screen, it) }
        val bar = generateSequence(balance.parent as View) { it.parent as? View }.first { it.background is ColorDrawable }
        val barColor = (bar.background as ColorDrawable).color
        val ground = (balance.background.current as GradientDrawable).color!!.defaultColor
        val needs = text.paint.measureText(text.text.toString()) + text.totalPaddingLeft + text.totalPaddingRight
        assertTrue("balance at $shown (needs $needs), search $search, bar ${AppRun.frameIn(screen, bar)}; colour ${Integer.toHexString(text.currentTextColor)} on ${Integer.toHexString(ground)}, bar ${Integer.toHexString(barColor)}",
            shown.width() >= needs && search.right <= shown.left && AppRun.frameIn(screen, bar).contains(shown) &&
                contrast(text.currentTextColor, ground) >= 4.5 && Color.luminance(text.currentTextColor) > Color.luminance(barColor))
        AppRun.tap(balance)
        assertShown(main, url, "Deposits are paused")
    }

    private fun contrast(a: Int, b: Int) = listOf(Color.luminance(a), Color.luminance(b)).sorted().let { (dark, light) -> (light + 0.05) / (dark + 0.05) }

    /** The local server's admin config carries an enabled emergency [key] titled [title]; gives the server's URL. */
    private fun serveEmergency(key: String, title: String): String {
        val url = AppRun.startServer()
        AppRun.ask(url, "EmergencySettings.json", """{"$key": {"enabled": true, "from_version": 1, "to_version": 100000,
            "url": "${url}emergency?lang={lang_id}", "title": {"en": "$title"}}}""")
        return url
    }

    /** [from] starts MainModuleActivity, whose web view shows [title] and loads the served page. */
    private fun assertShown(from: Activity, url: String, title: String) {
        var next: Intent? = null
        assertTrue("the emergency page opens", AppRun.waitFor(30) { shadowOf(from).nextStartedActivity?.also { next = it } != null })
        assertEquals(MainModuleActivity::class.java.name, next!!.component!!.className)
        val page: Activity = Robolectric.buildActivity(MainModuleActivity::class.java, next).setup().visible().get()
        assertTrue(AppRun.texts(page).toString(), AppRun.shows(page, title))
        assertTrue(AppRun.waitFor { webView(page.window.decorView)?.let { shadowOf(it).lastLoadedUrl } == "${url}emergency?lang=2" })
        // On a phone's screen the title reads light on its toolbar's colour, and the bet slip, hidden on this page, lies
        // below the screen.
        AppRun.waitFor(2, 100) { false }
        AppRun.layOut(page.window.decorView, 2200)
        val text = AppRun.viewWithText(page.window.decorView, title)!!
        val ground = generateSequence(text.parent as? View) { it.parent as? View }.firstNotNullOfOrNull { (it.background as? ColorDrawable)?.color }
        val slip = AppRun.frameIn(page.window.decorView, page.findViewById(R.id.ordinar_view))
        assertTrue("title ${Integer.toHexString(text.currentTextColor)} on ${ground?.let { Integer.toHexString(it) }}, bet slip $slip",
            ground != null && Color.luminance(text.currentTextColor) - Color.luminance(ground) > 0.5 && slip.top >= 2200)
    }

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }
}
