/*
 * Drives deep links the way the system delivers them. Each test starts the local server through
 * AppRun, and signs in where the screen needs it. openLink then checks that a BROWSABLE VIEW
 * intent resolves through the package manager to SplashActivity, builds the splash with it, waits
 * for the activity the splash starts, and builds that activity visible. shownScreen polls that
 * activity's NavHostFragment for the destination on screen. The assertions then read its texts,
 * the fragment's state, a dialog or a WebView's URL, and AppRun.stop closes each test.
 */
package com.welteza.app.deepLink.resolver

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import android.webkit.WebView
import com.livechatinc.inappchat.ChatWindowActivity
import com.welteza.app.kz.R
import com.welteza.app.ui.brireMexFlow.BrireMexFragment
import com.welteza.app.ui.linkTvFlow.LinkTvFragment
import com.welteza.app.ui.paymentFlow.PaymentWebFragment
import com.welteza.app.ui.promotionsFlow.PromotionsFragment
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.splashFlow.SplashActivity
import com.welteza.app.ui.welnoRix.MatchFragment
import com.welteza.app.util.getApplicationTimeShiftInMinutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppRun
import testsupport.Windows

/**
 * A link opened as the system opens it: the VIEW intent resolves through the package manager to
 * the launcher SplashActivity, which hands the link to the main activity, which opens the screen
 * the link names.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class LinkFromSplashTest {

    /**
     * JUnit runs this after every test, pass or fail, so the AppRun.startServer each test calls
     * first is always paired with a stop.
     */
    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun promotionsLinkOfTheSiteOpensThePromotionsScreen() {
        AppRun.startServer()
        // The site scheme's link takes the same path as the app scheme's: package manager, splash,
        // then the activity the splash starts.
        val main = openLink("https://example.com/promotions")

        // The predicate only ends the polling early; shownScreen returns the last fragment it saw
        // even on timeout, which is why the assertion prints it.
        val screen = shownScreen(main) { it is PromotionsFragment }
        assertTrue(screen.toString(), screen is PromotionsFragment)
        assertTrue(AppRun.texts(main).toString(), "Offers and promo codes" in AppRun.texts(main))
    }

    @Test
    fun matchLinkOfTheAppOpensTheMatchByItsId() {
        AppRun.startServer()
        val main = openLink("sportsbook://match?id=1003")

        val screen = shownScreen(main) { it is MatchFragment }
        assertTrue(screen.toString(), screen is MatchFragment)
        // The id in the link's query, 1003, must reach the fragment as a Long.
        assertEquals(1003L, (screen as MatchFragment).matchId())
        // the match the link names, loaded by its id: its championship in the header
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(20) { "Premier Division" in AppRun.texts(main) })
    }

    /** A link to a match in play shows it live: its score and minute in the header, not "Not started yet". */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun matchLinkOfALiveMatchShowsItsScoreAndMinute() {
        // The live slice of sport 1 is flattened across its groups' "it" arrays, and the first
        // match's id is taken, so the link names a match the server itself reports live; first()
        // throws when nothing is live.
        val url = AppRun.startServer()
        val id = AppRun.ask(url, "api/slice", """{"lang_id":1,"live":1,"sport_id":1}""").getAsJsonArray("data")
            .flatMap { it.asJsonObject.getAsJsonArray("it") }.first().asJsonObject["id"].asLong
        val main = openLink("sportsbook://match?id=$id")

        val match = shownScreen(main) { it is MatchFragment } as MatchFragment
        // Each read lays out the decor view first, then collects only the texts inside
        // match_toolbar, so every poll sees the header as currently drawn.
        val header = { AppRun.layOut(main.window.decorView); AppRun.texts(match.requireView().findViewById<View>(R.id.match_toolbar)) }
        val live = AppRun.waitFor(30) {
            // Live means both patterns match some header text, a score such as "2:1" for \d+:\d+
            // and a minute such as "12'" for \d+', while "Not started yet" is absent.
            header().let { shown -> listOf("""\d+:\d+""", """\d+'""").all { r -> shown.any { Regex(r).matches(it) } } && "Not started yet" !in shown }
        }
        assertTrue(header().toString(), live)
    }

    /** A link to a match the server doesn't have shows the match's not-found state, not a spinner for ever. */
    @Test
    fun matchLinkOfAnUnknownIdShowsThatTheMatchIsNotFound() {
        AppRun.startServer()
        val main = openLink("sportsbook://match?id=77777")

        assertTrue(shownScreen(main) { it is MatchFragment } is MatchFragment)
        // Not-found is recognised only when both no-markets texts are shown together, and the wait
        // fails if they never appear.
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(60) {
            AppRun.texts(main).containsAll(listOf("No markets", "There are no markets for this event right now."))
        })
    }

    /** The site's link to a finished match shows its result: the final score first, then the other lines of its result. */
    @Test
    fun siteMatchLinkOfAFinishedMatchShowsItsResult() {
        val url = AppRun.startServer()
        // Results are fetched for today, then yesterday (plusDays 0 and -1), with the app's time
        // shift, and the first finished match of either day is used; first() throws if both are
        // empty.
        val finished = listOf(0L, -1L).map { java.time.LocalDate.now().plusDays(it) }.flatMap { day ->
            AppRun.ask(url, "api/results", """{"lang_id":1,"id":1,"time_shift":${getApplicationTimeShiftInMinutes()},"date":"$day"}""").getAsJsonArray("data")
                .flatMap { it.asJsonObject.getAsJsonArray("rs") }.map { it.asJsonObject }
        }.first()
        val main = openLink("https://example.com/match?id=${finished["id"].asLong}")

        assertTrue(shownScreen(main) { it is MatchFragment } is MatchFragment)
        // The final score is the "main" field of the result's "it" object; the check below needs
        // the "Main result" label, any text containing that score, and the c1 field somewhere in
        // the joined texts.
        val score = finished.getAsJsonObject("it")["main"].asString
        assertTrue("$score: ${AppRun.texts(main)}", AppRun.waitFor(60) {
            AppRun.texts(main).let { shown -> "Main result" in shown && shown.any { score in it } && finished["c1"].asString in shown.joinToString() }
        })
    }

    @Test
    fun linkTvLinkOpensTheLinkTvScreen() {
        AppRun.startServer()
        // The TV screen's link is opened with a signed-in session.
        AppRun.signIn()
        val main = openLink("sportsbook://olimpTV")

        val screen = shownScreen(main) { it is LinkTvFragment }
        assertTrue(screen.toString(), screen is LinkTvFragment)
        assertTrue(AppRun.texts(main).toString(), "Watch on TV" in AppRun.texts(main))
    }

    @Test
    fun supportAndLiveChatLinksOpenTheChatWindow() {
        AppRun.startServer()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Both the app-scheme link and the site link must lead to the same two activities, and
        // each pass builds its own splash.
        for (link in listOf("sportsbook://support", "https://example.com/liveChat")) {
            val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
            assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(view, 0)?.activityInfo?.name)
            // After the resolution check the intent is addressed to the splash explicitly, then
            // the splash is built and set up with it.
            val splash = Robolectric.buildActivity(SplashActivity::class.java, view.setClass(app, SplashActivity::class.java)).setup().get()
            // the splash opens the main screen and, over it, the chat window
            val started = mutableListOf<Intent>()
            // Each poll takes at most one started intent into started; the wait ends once both the
            // chat window and the main screen have been started, in either order.
            val opened = AppRun.waitFor(120) {
                shadowOf(splash).nextStartedActivity?.let { started += it }
                started.map { it.component?.className }.containsAll(listOf(ChatWindowActivity::class.java.name, MainWithBottomMenuActivity::class.java.name))
            }
            assertTrue("$link: ${started.map { it.component }}", opened)
            // single() also fails if the chat window was started more than once; its
            // KEY_LICENCE_NUMBER extra must be present and non-empty.
            assertTrue(started.single { it.component?.className == ChatWindowActivity::class.java.name }.getStringExtra("KEY_LICENCE_NUMBER").orEmpty().isNotEmpty())
        }
    }

    @Test
    fun promoCodeLinkAppliesTheCode() {
        AppRun.startServer()
        AppRun.signIn()
        openLink("sportsbook://promoCode?code=WELCOME10")

        // The applied message is expected with 10 following it in the same dialog text.
        assertTrue(AppRun.dialogShows("The promo code has been applied. 10"))
    }

    @Test
    fun paymentLinkOpensThatMethodsForm() {
        val server = AppRun.startServer()
        AppRun.signIn()
        val main = openLink("sportsbook://payment?id=card&direction=withdrawal")

        assertTrue(shownScreen(main) { it is PaymentWebFragment } is PaymentWebFragment)
        val form = Windows.views(main.window.decorView).filterIsInstance<WebView>().single()
        // The only WebView in the window is the payment form; its last URL must start with the
        // server's pay-out form path and carry the link's id, card, as pay-sys.
        assertTrue(shadowOf(form).lastLoadedUrl, shadowOf(form).lastLoadedUrl.startsWith(server + "api/pay/out/form?pay-sys=card&"))
    }

    /** Back from the screen that a link opened through the splash goes home, and the link opens that screen no more. */
    @Test
    fun backFromTheLinkedScreenGoesHome() {
        AppRun.startServer()
        AppRun.signIn()
        // Here the route through the splash is AppRun's own, and its result is cast to
        // MainActivity, so another activity would fail the test with a ClassCastException.
        val main = AppRun.throughSplash(Intent(Intent.ACTION_VIEW, Uri.parse("sportsbook://olimpTV")).addCategory(Intent.CATEGORY_BROWSABLE)) as MainActivity
        assertTrue(shownScreen(main) { it is LinkTvFragment } is LinkTvFragment)

        // Back goes through the dispatcher, as a system back gesture would.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppRun.shownScreen(main).toString(), AppRun.waitFor(20, 200) { AppRun.shownScreen(main) is BrireMexFragment })
        // After home shows, a second shorter wait must never see another screen, which would catch
        // the link reopening the TV screen.
        assertFalse("the link TV screen shows again", AppRun.waitFor(5, 200) { AppRun.shownScreen(main) !is BrireMexFragment })
    }

    /** The VIEW intent of [link] as a browser sends it, through the package manager and the splash. */
    private fun openLink(link: String): Activity {
        // Resolution is checked before the splash is built, so a link the manifest's filters don't
        // take fails here rather than later.
        val app = ApplicationProvider.getApplicationContext<Application>()
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val resolved = app.packageManager.resolveActivity(view, 0)
        assertEquals(SplashActivity::class.java.name, resolved?.activityInfo?.name)

        // The splash is built with the intent pinned to the class the package manager chose, which
        // the assertion above has just checked.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, view.setClassName(app, resolved!!.activityInfo.name)).setup().get()
        var next: Intent? = null
        // Polling stops at the first activity the splash starts; if none is started, next stays
        // null and the assertNotNull below fails.
        AppRun.waitFor(120) { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        assertNotNull("the splash opens the main activity", next)
        // The class is loaded from the started intent's component, so the test builds whichever
        // activity the splash chose, with the splash's own intent and extras.
        val mainClass = Class.forName(next!!.component!!.className).asSubclass(Activity::class.java)
        // visible() attaches the window so layout and texts can be read; AppRun.idle then runs
        // pending work before the activity is returned.
        val main = Robolectric.buildActivity(mainClass, next).setup().visible().get()
        AppRun.idle()
        return main
    }

    /**
     * The screen shown is read fresh on each poll until done accepts it or the wait ends.
     */
    private fun shownScreen(main: Activity, done: (Fragment?) -> Boolean): Fragment? {
        var shown: Fragment? = null
        AppRun.waitFor(20) {
            // The first NavHostFragment of MainActivity is the host; while none is attached yet,
            // shown stays null.
            val host = (main as MainActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
            // The host's primary navigation fragment is preferred, and the last child fragment is
            // used when no primary one is set.
            shown = host?.childFragmentManager?.primaryNavigationFragment ?: host?.childFragmentManager?.fragments?.lastOrNull()
            done(shown)
        }
        return shown
    }
}
