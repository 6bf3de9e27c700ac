package com.welteza.app.ui.cyberGamesFlow

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.ConfigSettings
import com.welteza.app.model.forScreens.mainFlow.CyberGamesNavCmd
import com.welteza.app.storage.ConfigSettingsStorage
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.stakeFlow.cyberBet.CyberBetDialog
import java.math.BigDecimal
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import testsupport.AppRun

/**
 * Cyber games: the page loads from the URL the remote settings configure (cyber_games_url) and
 * shows once loaded, and a bet its page posts to the app's bridge opens the cyber bet dialog; a
 * stake under the minimum is refused there, one above it is placed on the server. A release build
 * leaves the page's web contents debugging off.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w360dp-h1600dp", shadows = [DebuggingWebView::class])
class CyberGamesJobTest {

    @After
    fun tearDown() = AppRun.stop()

    /** The outermost view under [view] that takes taps (a button passes its taps to a part of it). */
    private fun tappable(view: View): View = if (view.hasOnClickListeners()) view
        else (0 until (view as ViewGroup).childCount).map { view.getChildAt(it) }.firstNotNullOf { runCatching { tappable(it) }.getOrNull() }

    @Test
    fun aBetFromThePagesBridgeIsPlacedAboveTheMinimum() {
        val url = AppRun.startServer()
        // The app's config address names the local server, whose API settings name its cyber games page.
        GlobalContext.get().get<ConfigSettingsStorage>().setConfigSettings(ConfigSettings(url + "api/fb/app-settings/app-android", 5))
        AppRun.signIn()
        val main = AppRun.startMain()
        AppRun.idle()
        val balance = { BigDecimal(AppRun.ask(url, "api/user/balance", """{"lang_id":1,"sess":"${session()}"}""")["data"].asString) }
        val before = balance()

        CyberGamesNavCmd().execute(main)
        AppRun.idle()
        val screen = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as CyberGamesFragment
        val web = shadowOf(screen.requireView().findViewById<WebView>(R.id.web_view))
        assertEquals("${url}cyber", web.lastLoadedUrl)
        assertFalse("web contents debugging on in a release build", DebuggingWebView.enabled)

        // The page's first odd posts {bets:[{apid, odds, name}]}, which the app's listener hands its bridge as JSON.
        val page = URI("${url}cyber").toURL().readText()
        val (apid, odds, name) = Regex("""bet\('([^']*)','([^']*)','([^']*)'\)""").find(page.substringAfter("</script>"))!!.destructured
        val bridge = web.getJavascriptInterface("webinterface")!!
        bridge.javaClass.getMethod("onMessage", String::class.java)
            .invoke(bridge, """{"bets":[{"apid":"$apid","odds":"$odds","name":"$name"}]}""")
        AppRun.idle()
        val dialog = screen.childFragmentManager.fragments.filterIsInstance<CyberBetDialog>().single() as DialogFragment
        val root = dialog.dialog!!.window!!.decorView
        assertTrue(AppRun.texts(root).toString(), "Place a bet" in AppRun.texts(root))
        // The sheet, made transparent by StakeDialog, has its own opaque ground.
        assertEquals(255, (root.findViewById<View>(R.id.cyber_bet_controller_view)!!.parent as View).background?.alpha)
        // On a phone's screen the sheet's title stands at its top, over its bet controls, and on
        // the screen.
        AppRun.layOut(root, height = 2200)
        val (title, controls) = listOf(R.id.cyber_title_text_view, R.id.cyber_bet_controller_view).map { AppRun.frameIn(root, root.findViewById(it)!!) }
        assertTrue("title $title, controls $controls", title.height() > 0 && title.bottom <= controls.top && controls.bottom <= 2200)

        fun stake(amount: String) {
            root.findViewById<EditText>(R.id.amount_edit_text)!!.setText(amount)
            AppRun.idle()
            AppRun.tap(tappable(root.findViewById(R.id.bet_controller_view_make_bet_button)!!))
        }
        stake("50")
        assertTrue(AppRun.texts(root).toString(), AppRun.waitFor(10) { "The minimum bet is 100 ₸" in AppRun.texts(root) })
        assertEquals("nothing is staked under the minimum", before, balance())

        stake("150")
        assertTrue("the stake leaves the balance: ${balance()}", AppRun.waitFor(20) { balance() != before })
        assertEquals(0, (before - balance()).compareTo(BigDecimal("150")))
    }

    @Test
    fun theGamesPageShowsOnceLoaded() {
        val url = AppRun.startServer()
        GlobalContext.get().get<ConfigSettingsStorage>().setConfigSettings(ConfigSettings(url + "api/fb/app-settings/app-android", 5))
        val main = AppRun.startMain()
        AppRun.idle()

        CyberGamesNavCmd().execute(main)
        AppRun.idle()
        val screen = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as CyberGamesFragment
        val webView = screen.requireView().findViewById<WebView>(R.id.web_view)
        // The games page finishes loading: the app hooks its bridge into the page and shows it.
        shadowOf(webView).webViewClient.onPageFinished(webView, "${url}cyber")
        AppRun.idle()
        assertTrue(shadowOf(webView).lastLoadedUrl, shadowOf(webView).lastLoadedUrl.startsWith("javascript:"))
        assertTrue("the loaded games page stays hidden", webView.isShown)
    }

    private fun session(): String = GlobalContext.get()
        .get<com.welteza.app.model.OlimpAppEnvironment>().user()!!.session
}

/** Robolectric's WebView, keeping the web contents debugging switch that the program sets. */
@Implements(WebView::class)
class DebuggingWebView : ShadowWebView() {
    companion object {
        var enabled = false

        @JvmStatic
        @Implementation(methodName = "setWebContentsDebuggingEnabled")
        fun keepWebContentsDebuggingEnabled(enabled: Boolean) {
            this.enabled = enabled
        }
    }
}
