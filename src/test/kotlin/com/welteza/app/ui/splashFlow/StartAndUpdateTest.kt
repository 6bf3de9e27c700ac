package com.welteza.app.ui.splashFlow

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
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

/**
 * The program's start with the config the local server serves (the app's config address names
 * it): a recommended version shows the update dialog on the main screen with the served text; a
 * minimal version above this one opens the force-update screen with its text and site link.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class StartAndUpdateTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun aRecommendedVersionShowsTheUpdateDialogOnTheMainScreen() {
        AppRun.serveSettings(AppRun.startServer(), "VersionSettings", """{"recommended_app_version_code": 900, "latest_app_version_code": 900,
            "short_description_text": {"en": "Bets settle faster in the new version."}}""")
        AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

        assertTrue("the dialog shows", AppRun.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        val shown = AppRun.texts(dialog.window!!.decorView)
        assertEquals(listOf("Bets settle faster in the new version.", "Close", "Update available", "Update now"), shown.sorted())
        AppRun.tap(AppRun.viewWithText(dialog.window!!.decorView, "Close")!!)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aVersionBelowTheMinimalOneOpensTheForceUpdateScreen() {
        AppRun.serveSettings(AppRun.startServer(), "VersionSettings", """{"minimal_app_version_code": 900, "latest_app_version_code": 900}""")
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

        assertTrue(AppRun.waitFor { AppRun.shownScreen(main) is ForceUpdateFragment })
        val shown = AppRun.texts(AppRun.shownScreen(main)!!.requireView())
        assertTrue(shown.toString(), "This version of the app is no longer supported. Tap here to update it." in shown)
        assertTrue(shown.toString(), "Download the app from the website" in shown)
    }
}
