package com.welteza.app.ui.splashFlow

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import com.welteza.app.ui.mainFlow.MainModuleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * An emergency that the admin config (the local server's /api/mobile/settings) carries, from the
 * launcher's start: the deposit command, whose emergency key is "deposit", opens the served
 * emergency page instead of the payments list, in MainModuleActivity's web view with its served title.
 * (The "general" emergency is read only by SplashFragment, which no start shows: see issue #33.)
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class EmergencyStartTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun aServedDepositEmergencyOpensItsPageInsteadOfTheDepositScreen() {
        val url = AppRun.startServer()
        AppRun.ask(url, "EmergencySettings.json", """{"deposit": {"enabled": true, "from_version": 1, "to_version": 100000,
            "url": "${url}emergency?lang={lang_id}", "title": {"en": "Deposits are paused"}}}""")
        AppRun.signIn()
        AppRun.networkUp()
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

        var next: Intent? = null
        assertTrue("the emergency page opens", AppRun.waitFor(30) {
            DepositPaymentsNavCmd().execute(main)
            AppRun.idle()
            shadowOf(main).nextStartedActivity?.also { next = it } != null
        })
        assertEquals(MainModuleActivity::class.java.name, next!!.component!!.className)
        val page: Activity = Robolectric.buildActivity(MainModuleActivity::class.java, next).setup().visible().get()
        assertTrue(AppRun.texts(page).toString(), AppRun.shows(page, "Deposits are paused"))
        assertTrue(AppRun.waitFor { webView(page.window.decorView)?.let { shadowOf(it).lastLoadedUrl } == "${url}emergency?lang=2" })
    }

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }
}
