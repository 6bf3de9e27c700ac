package com.welteza.app.ui.driveFlow

import android.view.ViewGroup
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui.driveFlow.DriveActivatedDialog
import com.welteza.app.kz.R
import com.welteza.app.model.forScreens.EuroDriveNavCmd
import com.welteza.app.model.navCmd.DriveNavCmd
import com.welteza.app.ui.euroDriveFlow.EuroDriveTabsFragment
import com.welteza.app.ui.webFlow.WebViewFragment
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testsupport.AppRun
import testsupport.Windows

/**
 * The car-prize promo as its command opens it for a signed-in user: the draw's screen with its
 * tabs and its header page; "Take part" activates the account at the server and the activated dialog shows.
 * EuroDrive, as its command opens it: its rules page first (once, as the promo's first visit shows
 * them), then back on its Winners and My tickets tabs, the draw's weeks loaded from the server.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w360dp-h2000dp")
class CarPrizeTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun takingPartActivatesTheAccount() {
        AppRun.startServer()
        AppRun.signIn()
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java).setup().visible().get()
        AppRun.idle()

        DriveNavCmd().execute(main)
        AppRun.idle()
        val screen = AppRun.shownScreen(main)!!.requireView()
        assertTrue("the draw: ${AppRun.shownScreen(main)} ${AppRun.texts(screen)}", AppRun.waitFor(20) { AppRun.layOut(screen); AppRun.texts(screen).containsAll(listOf("My tickets", "Winners")) })
        // The header shows the draw's state page.
        assertTrue("the header page", AppRun.waitFor(20) { (screen.findViewById<ViewGroup>(R.id.drive_toolbar)?.childCount ?: 0) > 0 })

        AppRun.tapIn(screen.findViewById(R.id.activate_button))
        assertTrue("activated: ${AppRun.texts(screen)}", AppRun.waitFor(20) { Windows.dialog(main, DriveActivatedDialog::class.java) != null })
    }

    @Test
    fun euroDriveShowsItsRulesOnceThenItsTabs() {
        AppRun.startServer()
        AppRun.signIn()
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java).setup().visible().get()
        AppRun.idle()

        EuroDriveNavCmd().executeWithActivity(main, emptyMap())
        AppRun.idle()
        assertTrue("the rules page: ${AppRun.shownScreen(main)}", AppRun.waitFor { AppRun.shownScreen(main) is WebViewFragment })
        main.onBackPressedDispatcher.onBackPressed()
        AppRun.idle()
        assertTrue("the tabs: ${AppRun.shownScreen(main)}", AppRun.waitFor { AppRun.shownScreen(main) is EuroDriveTabsFragment })
        val screen = AppRun.shownScreen(main)!!.requireView()
        assertTrue("tabs: ${AppRun.texts(screen)}", AppRun.waitFor(20) { AppRun.layOut(screen); AppRun.texts(screen).containsAll(listOf("Winners", "My tickets")) })

        // A second visit opens on the tabs: the rules were shown.
        EuroDriveNavCmd().executeWithActivity(main, emptyMap())
        AppRun.idle()
        AppRun.idle()
        assertEquals(EuroDriveTabsFragment::class.java, AppRun.shownScreen(main)!!::class.java)
    }
}
