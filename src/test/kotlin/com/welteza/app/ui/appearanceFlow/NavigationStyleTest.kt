package com.welteza.app.ui.appearanceFlow

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.webkit.WebView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contracts.UiSettingsStore
import com.google.android.material.navigation.NavigationView
import com.welteza.app.kz.R
import com.welteza.app.model.UINavigationStyle
import com.welteza.app.ui.dalvaZa.DalvaZaFragment
import com.welteza.app.ui.mainFlow.MainWithBurgerMenuActivity
import com.welteza.app.ui.paymentFlow.PaymentsFragment
import com.welteza.app.ui.promotionsFlow.PromotionsFragment
import com.welteza.app.ui.ralriVikFlow.RalriVikFragment
import com.welteza.app.ui.resultsFlow.ResultsFragment
import com.welteza.app.ui.rulesFlow.RulesFragment
import com.welteza.app.ui.settingsFlow.SettingsFragment
import com.welteza.app.util.getApplicationTimeShiftInMinutes
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import testsupport.AppRun

/**
 * The navigation style: the settings (signed out, Log in and Registration side by side at their
 * top) and their Appearance row open the appearance screen, whose options stand labelled under
 * their sections, each in its own place; its "Side menu" starts the main activity again the way
 * the splash starts it, now the burger menu one. A start from the
 * launcher in that style opens the burger menu activity, whose menu button opens the drawer; it
 * lists its items, the app's version last, and opens the one tapped: the screens that read a nav bundle (offers, results,
 * information, the best accumulator) as its roots with their content, Support the support screen.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class NavigationStyleTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun theBurgerMenuChoiceOpensTheBurgerMenuActivity() {
        AppRun.startServer()
        val (main, settings) = AppRun.openSettings()
        // Signed out, the list's header offers Log in and Registration side by side, each with its word, on a phone's screen.
        assertTrue(AppRun.texts(settings).toString(), AppRun.waitFor {
            AppRun.layOut(main.window.decorView, 2200)
            AppRun.viewWithText(settings, "Log in") != null && AppRun.viewWithText(settings, "Registration") != null
        })
        val (logIn, register) = listOf("Log in", "Registration").map { AppRun.frameIn(main.window.decorView, AppRun.viewWithText(settings, it)!!) }
        assertTrue("Log in $logIn, Registration $register", logIn.right <= register.left && logIn.top == register.top && register.right <= 1080)
        AppRun.tap(AppRun.rowWithText(settings, "Appearance")!!.findViewById(R.id.container))
        val screen = AppRun.shownScreen(main)!!
        assertTrue(screen.toString(), screen is AppearanceFragment)
        val labels = listOf("Theme", "Dark", "Light", "System", "Match cards", "Classic", "Compact", "Modern", "Menu", "Side menu", "Bottom menu")
        AppRun.layOut(main.window.decorView)
        assertTrue(AppRun.texts(screen.requireView()).toString(), AppRun.texts(screen.requireView()).containsAll(labels))
        val places = labels.map { IntArray(2).also(AppRun.viewWithText(screen.requireView(), it)!!::getLocationInWindow).toList() }
        assertEquals("each option in its own place: $places", labels.size, places.toSet().size)
        val application = shadowOf(RuntimeEnvironment.getApplication())
        while (application.nextStartedActivity != null) Unit

        AppRun.tapText(screen.requireView(), "Side menu")

        assertEquals(MainWithBurgerMenuActivity::class.java.name, application.nextStartedActivity?.component?.className)
    }

    @Test
    fun theBurgerMenusDrawerOpensTheSettings() {
        AppRun.startServer()
        GlobalContext.get().get<UiSettingsStore>().setNavigationStyle(UINavigationStyle.BURGER_MENU)
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) as MainWithBurgerMenuActivity
        AppRun.tap(AppRun.shownScreen(main)!!.requireView().findViewById(R.id.menu_button))
        frames(main)
        val drawer = main.findViewById<NavigationView>(R.id.main_with_burger_menu_navigation_view)!!
        AppRun.layOut(main.window.decorView)
        assertTrue(AppRun.texts(drawer).toString(), AppRun.texts(drawer).containsAll(listOf("Line", "Live bets", "Results", "Settings")))
        // its last row reads the app's version, in a colour that reads (not a disabled item's grey)
        assertTrue(AppRun.texts(drawer).toString(), AppRun.waitFor { AppRun.layOut(main.window.decorView); AppRun.viewWithText(drawer, "Version 2.13") != null })
        val version = AppRun.viewWithText(drawer, "Version 2.13")!!
        val row = generateSequence(version as View) { it.parent as? View }.first { it.parent is RecyclerView }
        val blank = testsupport.Windows.views(row).filterIsInstance<android.widget.TextView>().filter { it.text.isBlank() && it.width > 0 && it.height > 0 }
        assertTrue("version colour ${Integer.toHexString(version.currentTextColor)}, blank lines in its row ${blank.size}, texts ${AppRun.texts(drawer)}",
            version.currentTextColor ushr 24 >= 0x66 && blank.isEmpty() && "Version" !in AppRun.texts(drawer))

        AppRun.tapText(drawer, "Settings")
        frames(main)

        assertTrue(AppRun.shownScreen(main).toString(), AppRun.waitFor(10, 100) { AppRun.shownScreen(main) is SettingsFragment })
    }

    @Test
    fun theDrawersRowsOpenTheirScreensWithTheirContent() {
        val url = AppRun.startServer()
        AppRun.serveSettings(url, "MenuSettings", """{"logged_out": ["line", "dalvaza", "promotions", "results", "info", "settings"]}""")
        GlobalContext.get().get<UiSettingsStore>().setNavigationStyle(UINavigationStyle.BURGER_MENU)
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) as MainWithBurgerMenuActivity
        AppRun.networkUp()

        // Each opens without arguments, as a root of the drawer (its menu button shown), and shows the server's content.
        openFromDrawer(main, "Offers and promo codes")
        assertTrue(AppRun.waitFor(20) { (AppRun.shownScreen(main) as? PromotionsFragment)?.view?.findViewById<RecyclerView>(R.id.promotions_recycler_view)?.adapter?.itemCount ?: 0 >= 5 })
        // The server's first finished football match of today in the app's clock (none before today's first has ended).
        val today = AppRun.ask(url, "api/results", """{"lang_id":1,"id":1,"time_shift":${getApplicationTimeShiftInMinutes()},"date":"${LocalDate.now()}"}""")
            .getAsJsonArray("data").flatMap { it.asJsonObject.getAsJsonArray("rs") }.map { "${it.asJsonObject["c1"].asString} - ${it.asJsonObject["c2"].asString}" }
        openFromDrawer(main, "Results")
        assertTrue(AppRun.waitFor(20, 100) { AppRun.shownScreen(main) is ResultsFragment && today.take(1).all { shows(main, it) } })
        openFromDrawer(main, "Information")
        assertTrue(AppRun.waitFor(20) { AppRun.shownScreen(main) is RulesFragment && AppRun.shownScreen(main)!!.view?.findViewById<WebView>(R.id.web_view)
            ?.let { shadowOf(it).lastLoadedUrl?.startsWith(url + "api/rules?lang_id=") } == true })
        openFromDrawer(main, "Best accumulator")
        assertTrue(AppRun.waitFor(20, 100) { AppRun.shownScreen(main) is DalvaZaFragment && shows(main, "Best accumulator", "500 000 ₸") })
        openFromDrawer(main, "Line")
    }

    @Test
    fun theDrawersSupportRowOpensTheSupportScreen() {
        AppRun.startServer()
        GlobalContext.get().get<UiSettingsStore>().setNavigationStyle(UINavigationStyle.BURGER_MENU)
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) as MainWithBurgerMenuActivity

        openFromDrawer(main, "Support")

        assertTrue(AppRun.shownScreen(main).toString(), AppRun.waitFor(10, 100) { AppRun.shownScreen(main) is RalriVikFragment && shows(main, "Customer support", "Online chat") })
    }

    @Test
    fun theDrawersHeaderOpensTheDepositAndWithdrawMethods() {
        AppRun.startServer()
        AppRun.signIn()
        GlobalContext.get().get<UiSettingsStore>().setNavigationStyle(UINavigationStyle.BURGER_MENU)
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) as MainWithBurgerMenuActivity

        for ((button, limits) in listOf(R.id.deposit_button to "Min 100 ₸  Max 500 000 ₸", R.id.withdraw_button to "Min 1 000 ₸  Max 300 000 ₸")) {
            AppRun.tap(AppRun.shownScreen(main)!!.requireView().findViewById(R.id.menu_button))
            frames(main)
            AppRun.tap(main.findViewById<NavigationView>(R.id.main_with_burger_menu_navigation_view).getHeaderView(0).findViewById(button))
            frames(main)
            assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(20, 100) { AppRun.shownScreen(main) is PaymentsFragment && shows(main, "Bank card", limits) })
        }
    }

    /** The shown screen's menu button, which opens the drawer, then the drawer's row [row]. */
    private fun openFromDrawer(main: MainWithBurgerMenuActivity, row: String) {
        val menuButton = AppRun.shownScreen(main)!!.requireView().findViewById<View>(R.id.menu_button)
        assertEquals("the menu button before \"$row\"", View.VISIBLE, menuButton.visibility)
        AppRun.tap(menuButton)
        frames(main)
        AppRun.layOut(main.window.decorView)
        AppRun.tapText(main.findViewById(R.id.main_with_burger_menu_navigation_view), row)
        frames(main)
    }

    private fun shows(main: Activity, vararg texts: String): Boolean {
        AppRun.layOut(main.window.decorView)
        return AppRun.texts(AppRun.shownScreen(main)!!.requireView()).containsAll(texts.toList())
    }

    /** Half a second of the display's frames, which move the drawer's slide on as they draw it. */
    private fun frames(activity: Activity) {
        val canvas = Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            activity.window.decorView.draw(canvas)
        }
    }
}
