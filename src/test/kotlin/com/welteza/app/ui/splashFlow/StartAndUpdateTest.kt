package com.welteza.app.ui.splashFlow

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.update.dialog.UpdateDialog
import com.welteza.app.kz.R
import com.welteza.app.ui.updateFlow.ForceUpdateFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.AppRun
import testsupport.Windows

/**
 * The program's start with the config the local server serves (the app's config address names
 * it): a recommended version shows one update offer, the update dialog, on the main screen; a
 * minimal version above this one opens the force-update screen with its text and site link, and
 * no bottom menu.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class StartAndUpdateTest {

    @After
    fun tearDown() = AppRun.stop()

    /**
     * One update offer at such a start: the main screen's UpdateDialog, not also the older
     * generation's "Update available" alert under it; "Not now" closes it.
     */
    @Test
    fun aRecommendedVersionShowsOneUpdateOfferOnTheMainScreen() {
        val url = AppRun.startServer()
        AppRun.serveSettings(url, "VersionSettings", """{"recommended_app_version_code": 900, "minimal_app_version_code": 1, "latest_app_version_code": 900,
            "latest_apk_url": "${url}apk/sportsbook-900.apk"}""")
        AppRun.networkUp()
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) as FragmentActivity

        var dialog: View? = null
        assertTrue("the update dialog shows", AppRun.waitFor { dialog = Windows.dialogView(main, UpdateDialog::class.java); dialog != null })
        AppRun.waitFor(2, 100) { false }
        val offers = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { AppRun.texts(it.window!!.decorView) }
        assertEquals(offers.toString(), 1, offers.size)
        assertTrue(offers.toString(), "Update" in offers.single())
        AppRun.tapIn(dialog!!.findViewById(R.id.not_now_button)!!)
        assertTrue(AppRun.waitFor { Windows.dialog(main, UpdateDialog::class.java) == null })
    }

    @Test
    fun aVersionBelowTheMinimalOneOpensTheForceUpdateScreen() {
        AppRun.serveSettings(AppRun.startServer(), "VersionSettings", """{"minimal_app_version_code": 900, "latest_app_version_code": 900}""")
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

        assertTrue(AppRun.waitFor { AppRun.shownScreen(main) is ForceUpdateFragment })
        val shown = AppRun.texts(AppRun.shownScreen(main)!!.requireView())
        assertTrue(shown.toString(), "This version of the app is no longer supported. Tap here to update it." in shown)
        assertTrue(shown.toString(), "Download the app from the website" in shown)
        // The bottom menu goes with it: no Live to tap past the forced update.
        AppRun.waitFor(2, 100) { false }
        assertFalse("the bottom menu shows Live", main.findViewById<View>(R.id.main_with_bottom_menu_button_live)!!.isShown)
        assertTrue(AppRun.shownScreen(main) is ForceUpdateFragment)
    }
}
