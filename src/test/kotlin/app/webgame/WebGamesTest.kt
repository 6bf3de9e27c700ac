/*
 * Opens three web-game screens through their navigation commands against the local server and
 * checks what each shows. Each test starts the server, signs in or not, then starts the main
 * activity. open runs a command and waits until the shown screen is a fragment of the wanted type
 * with a view; loaded polls a web view until a probe yields a page. Signed in, the loaded URL or
 * lobby data is matched. Signed out, the need-auth view, its layout and the started sign-in
 * activity are checked. With the server stopped, a dialog is expected. tearDown calls AppRun.stop
 * after each test.
 */
package app.webgame

import android.app.Activity
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.OddinNavCmd
import com.welteza.app.model.navCmd.SportGamesTvNavCmd
import com.welteza.app.model.navCmd.TwainSportNavCmd
import com.welteza.app.ui.authFlow.AuthActivity
import com.welteza.app.ui.lanteRo.OddinFragment
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import com.welteza.app.ui.sportGamesTvFlow.SportGamesTvFragment
import com.welteza.app.ui.twainSportFlow.TwainSportFragment
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppRun
import testsupport.Windows

/**
 * The web games as the program opens them by their commands: signed in, each screen loads the game
 * page the server names for the session (Sport duels, Sport games) or the lobby page it serves
 * (Esports); signed out, the game asks for a sign-in instead, under its toolbar (its reload button
 * drawn).
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class WebGamesTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun signedInEachGameShowsTheServersPage() {
        // The returned base is what the expected page URLs are built from, by plain string
        // concatenation.
        val server = AppRun.startServer()
        // Signing in comes before the main activity starts in each signed-in test here.
        AppRun.signIn()
        val main = AppRun.startMain()

        val twain = open<TwainSportFragment>(main, TwainSportNavCmd())
        assertTrue(AppRun.shows(main, "Sport duels"))
        val twainPage = loaded(twain.requireView().findViewById(R.id.web_view)) { shadowOf(it).lastLoadedUrl }
        // Only the prefix up to "session=" is compared, so any session value passes; a null page
        // fails through "== true".
        assertTrue("$twainPage", twainPage?.startsWith(server + "games/twainsport?session=") == true)

        val tv = open<SportGamesTvFragment>(main, SportGamesTvNavCmd(null))
        // This web view is found by com.welteza.app.R's id, while the other two screens use the kz
        // R.
        val tvPage = loaded(tv.requireView().findViewById(com.welteza.app.R.id.web_view)) { shadowOf(it).lastLoadedUrl }
        assertTrue("$tvPage", tvPage?.startsWith(server + "games/sportgamestv?session=") == true)
        // Nothing started from the main activity means neither screen asked for a sign-in.
        assertNull("no sign-in asked", shadowOf(main).nextStartedActivity)

        val oddin = open<OddinFragment>(main, OddinNavCmd())
        // The Esports lobby comes as data with a base URL, not as a URL, so the probe reads the
        // data of the last loadDataWithBaseURL call.
        val lobby = loaded(oddin.requireView().findViewById(R.id.web_view)) { shadowOf(it).lastLoadDataWithBaseURL?.data }
        assertTrue("$lobby", lobby?.contains("Account 100001") == true)
    }

    @Test
    fun signedOutTheGamesAskForASignIn() {
        // No signIn here, so every screen opens signed out.
        AppRun.startServer()
        val main = AppRun.startMain()

        val twain = open<TwainSportFragment>(main, TwainSportNavCmd())
        val needAuth = twain.requireView().findViewById<View>(R.id.need_auth_view)
        assertTrue(AppRun.waitFor(30, 100) { needAuth.visibility == View.VISIBLE })
        // The web view is GONE while the sign-in is asked for.
        assertEquals(View.GONE, twain.requireView().findViewById<View>(R.id.web_view).visibility)
        assertTrue(AppRun.texts(needAuth).toString(), AppRun.texts(needAuth).containsAll(listOf("Log in", "Register")))
        // On a phone's 1080x2200 screen: the toolbar's reload button drawn, and under the toolbar what
        // is asked ("Please log in") over Log in over Register.
        val decor = main.window.decorView
        AppRun.layOut(decor, height = 2200)
        val reload = twain.requireView().findViewById<View>(R.id.reload_button)!!
        val bar = AppRun.frameIn(decor, twain.requireView().findViewById(R.id.toolbar_container))
        // A text that is not found gives null, which makes the assertion below fail with the
        // frames in its message.
        val (asked, logIn, register) = listOf("Please log in", "Log in", "Register").map { AppRun.viewWithText(needAuth, it)?.let { v -> AppRun.frameIn(decor, v) } }
        // Each frame must lie wholly below the one before: the asked text under the toolbar, then
        // Log in, then Register, all within the 2200-pixel height.
        assertTrue("reload ${reload.background} in $bar, asked $asked, Log in $logIn, Register $register", reload.background != null && bar.contains(AppRun.frameIn(decor, reload)) &&
            asked != null && logIn != null && register != null && asked.top >= bar.bottom && asked.bottom <= logIn.top && logIn.bottom <= register.top && register.bottom <= 2200)
        // The game's name reads white on the toolbar's blue, clear of the back button.
        val toolbar = twain.requireView().findViewById<View>(R.id.toolbar_container)
        val name = toolbar.findViewById<android.widget.TextView>(R.id.title_text_view)
        // The cast expects a ColorDrawable background and throws on any other drawable.
        val strip = (toolbar.background as android.graphics.drawable.ColorDrawable).color
        val (nameAt, backAt) = listOf(name, toolbar.findViewById<View>(R.id.back_button)).map { AppRun.frameIn(decor, it) }
        // At density 3, the 8 dp gap means the title's left edge must be at least 24 pixels right
        // of the back button's right edge.
        assertTrue("'${name.text}' ${Integer.toHexString(name.currentTextColor)} on ${Integer.toHexString(strip)} at $nameAt, back $backAt", name.text == "Sport duels"
            && android.graphics.Color.luminance(name.currentTextColor) - android.graphics.Color.luminance(strip) >= 0.5 && nameAt.left >= backAt.right + 8 * decor.resources.displayMetrics.density)
        AppRun.tapText(needAuth, "Log in")
        // Log in opens MonoColoredActivity, not AuthActivity.
        assertEquals(MonoColoredActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)

        open<SportGamesTvFragment>(main, SportGamesTvNavCmd(null))
        // Signed out, Sport games starts AuthActivity by itself, with no tap.
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        AppRun.idle()
        // After idling, no second start is queued, so the sign-in is asked for only once.
        assertNull("asked once", shadowOf(main).nextStartedActivity)
    }

    @Test
    fun signedInTheSportGamesTellWhenTheirPageCannotBeHad() {
        AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.startMain()
        // Stopping the server after the main screen is up makes the game's page request fail.
        LocalServer.stop()

        open<SportGamesTvFragment>(main, SportGamesTvNavCmd(null))
        assertTrue("the failure is told", AppRun.waitFor(30, 100) { Windows.shownDialogView()?.let { "OK" in AppRun.texts(it) } == true })
    }

    /** The screen that [cmd] opens, once it shows. */
    private inline fun <reified S : Fragment> open(main: Activity, cmd: NavCmd): S {
        cmd.execute(main)
        // The command's uniqueLabel names the failure if the screen never shows.
        assertTrue(cmd.uniqueLabel, AppRun.waitFor(30) { (AppRun.shownScreen(main) as? S)?.view != null })
        return AppRun.shownScreen(main) as S
    }

    private fun loaded(view: WebView, what: (WebView) -> String?): String? {
        var page: String? = null
        // When the wait runs out, page stays null and the caller's assertion reports it.
        AppRun.waitFor(60, 100) { what(view)?.also { page = it } != null }
        return page
    }
}
