package com.welteza.app.deepLink.resolver

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.ui.brireMexFlow.BrireMexFragment
import com.welteza.app.ui.settingsFlow.SettingsFragment
import com.welteza.app.ui.splashFlow.SplashActivity
import com.welteza.app.ui.telteTix.matches.MatchesTabsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * Links as the system hands them to the app (VIEW, resolved to the launcher SplashActivity): the
 * app scheme's line link opens the championship it names, the site's settings link the settings,
 * and a link that names no screen the home screen.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class LinkToLineAndSettingsTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun lineSettingsAndUnknownLinksOpenTheirScreens() {
        AppRun.startServer()
        AppRun.signIn()

        val line = openLink("sportsbook://line?sportID=1&champID=101")
        assertTrue(AppRun.waitFor { AppRun.shownScreen(line) is MatchesTabsFragment })
        // the championship (Football, Premier Division) and its match in the list
        assertTrue(AppRun.texts(line).toString(), AppRun.waitFor(20) { "Sand Bay" in AppRun.texts(line) })
        assertTrue(AppRun.texts(line).toString(), "Premier Division" in AppRun.texts(line))

        val settings = openLink("https://m.example.com/settings")
        assertTrue(AppRun.waitFor { AppRun.shownScreen(settings) is SettingsFragment })
        assertTrue(AppRun.texts(settings).toString(), AppRun.waitFor { "Language selection" in AppRun.texts(settings) })

        val unknown = openLink("sportsbook://nowhere")
        assertTrue(AppRun.shownScreen(unknown).toString(), AppRun.waitFor { AppRun.shownScreen(unknown) is BrireMexFragment })
    }

    /** The VIEW intent of [link] as a browser sends it, resolved through the package manager. */
    private fun openLink(link: String): Activity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(view, 0)?.activityInfo?.name)
        return AppRun.throughSplash(view)
    }
}
