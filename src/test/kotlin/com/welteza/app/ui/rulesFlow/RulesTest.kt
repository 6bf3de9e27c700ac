package com.welteza.app.ui.rulesFlow

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * The rules as a user reaches them: the main screen's "more" tab, its information row; the rules
 * screen loads the server's rules page into its web view, under a toolbar whose refresh button is drawn.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w360dp-h2000dp")
class RulesTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun theInformationRowShowsTheServersRules() {
        val url = AppRun.startServer()
        val main = AppRun.startMain()
        AppRun.idle()

        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_others)!!)
        var row: View? = null
        assertTrue("the information row: ${AppRun.texts(main)}", AppRun.waitFor { AppRun.layOut(main.window.decorView); row = AppRun.viewWithText(main.window.decorView, "Information"); row != null })
        AppRun.tapAt(row!!)

        var rules: RulesFragment? = null
        assertTrue("rules open", AppRun.waitFor { rules = find(main.supportFragmentManager); rules?.view != null })
        val web = rules!!.requireView().findViewById<WebView>(R.id.web_view)!!
        assertTrue("the server's rules page: ${shadowOf(web).lastLoadedUrl}", AppRun.waitFor(20) { shadowOf(web).lastLoadedUrl?.startsWith(url + "api/rules?lang_id=") == true })
        // The web toolbar's refresh button is drawn, inside the toolbar, on a phone's 1080x2200 screen.
        AppRun.layOut(main.window.decorView, height = 2200)
        val refresh = rules!!.requireView().findViewById<View>(R.id.refresh_button)!!
        val (bar, at) = listOf(rules!!.requireView().findViewById<View>(R.id.toolbar_container), refresh).map { AppRun.frameIn(main.window.decorView, it) }
        assertTrue("refresh ${refresh.background} at $at in the toolbar $bar", refresh.background != null && bar.contains(at))
    }

    private fun find(manager: FragmentManager): RulesFragment? =
        manager.fragments.firstNotNullOfOrNull { f: Fragment -> f as? RulesFragment ?: find(f.childFragmentManager) }
}
