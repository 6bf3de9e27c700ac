package com.welteza.app.ui.driveFlow

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui.driveFlow.DriveActivatedDialog
import com.welteza.app.kz.R
import app.drive.winnersTable.WinnersTableFragment
import app.ui.myTickets.MyTicketsFragment
import com.welteza.app.model.navCmd.DriveNavCmd
import com.welteza.app.ui.euroDriveFlow.EuroDriveTabsFragment
import com.welteza.app.ui.webFlow.WebViewFragment
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import screen.factory.ProgressScreen
import testsupport.AppRun
import testsupport.Windows

/**
 * The car-prize draw as its command opens it for a signed-in user: "Take part" activates the account at the server,
 * the activated dialog shows, the draw's header page and both its pages show and "Take part" goes.
 * EuroDrive, from its row in the Others tab (the served menu lists it): the server's rules page first
 * (once, as the promo's first visit shows them), then back on its Winners and My tickets tabs, the
 * draw's weeks loaded from the server, empty for an account without tickets.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w360dp-h2000dp")
class CarPrizeTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun takingPartFillsTheDrawsPages() {
        AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.startMain()
        AppRun.idle()

        // No row of the Others tab leads to this draw (its "drive" key is not among that tab's entries): its command, as its links give it.
        DriveNavCmd().execute(main)
        AppRun.idle()
        val drive = AppRun.shownScreen(main) as DriveFragment
        val screen = drive.requireView()
        AppRun.tapIn(screen.findViewById(R.id.activate_button))
        assertTrue("activated: ${AppRun.texts(screen)}", AppRun.waitFor(20) { Windows.dialog(main, DriveActivatedDialog::class.java) != null })

        // Both pages are made, the header leaves its loading page for the draw's, and "Take part" goes.
        assertTrue("pages: ${drive.childFragmentManager.fragments}", AppRun.waitFor(20) {
            AppRun.layOut(screen)
            val shown = drive.childFragmentManager.fragments
            shown.any { it is WinnersTableFragment } && shown.any { it is MyTicketsFragment }
                && drive.childFragmentManager.findFragmentById(R.id.drive_toolbar)?.tag != ProgressScreen.tag
                && !screen.findViewById<View>(R.id.activate_button).isShown
        })

    }

    @Test
    fun euroDriveShowsItsRulesOnceThenItsTabs() {
        val url = AppRun.startServer()
        // The served menu lists the promo's row in the Others tab.
        AppRun.serveSettings(url, "MenuSettings", """{"logged_in": ["line", "euro_drive", "support"]}""")
        AppRun.signIn()
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) as MainWithBottomMenuActivity
        AppRun.networkUp()

        openFromOthers(main)
        // The rules page that the served euro_drive settings name: the server's own.
        assertTrue("the rules page: ${AppRun.shownScreen(main)}", AppRun.waitFor { AppRun.shownScreen(main) is WebViewFragment })
        val rules = Windows.views(AppRun.shownScreen(main)!!.requireView()).filterIsInstance<WebView>().first()
        assertEquals(url + "api/rules?promo=euro_drive", shadowOf(rules).lastLoadedUrl)
        assertTrue(URI(shadowOf(rules).lastLoadedUrl).toURL().readText().contains("Car prize rules"))
        main.onBackPressedDispatcher.onBackPressed()
        AppRun.idle()
        assertTrue("the tabs: ${AppRun.shownScreen(main)}", AppRun.waitFor { AppRun.shownScreen(main) is EuroDriveTabsFragment })
        val screen = AppRun.shownScreen(main)!!.requireView()
        // An account without tickets: both lists show their empty pages (a page size of 0 answered as an empty page).
        assertTrue("tabs: ${AppRun.texts(screen)}", AppRun.waitFor(20) {
            AppRun.layOut(screen)
            AppRun.texts(screen).containsAll(listOf("Winners", "My tickets", "No winners yet", "No tickets"))
        })

        // A second visit opens on the tabs: the rules were shown.
        openFromOthers(main)
        AppRun.idle()
        assertEquals(EuroDriveTabsFragment::class.java, AppRun.shownScreen(main)!!::class.java)
    }

    private fun openFromOthers(main: MainWithBottomMenuActivity) {
        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_others)!!)
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor { AppRun.layOut(main.window.decorView); AppRun.viewWithText(main.window.decorView, "Prize draw") != null })
        AppRun.tapText(main.window.decorView, "Prize draw")
    }
}
