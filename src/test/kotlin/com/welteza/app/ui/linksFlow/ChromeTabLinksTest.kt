package com.welteza.app.ui.linksFlow

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.ChromeTabNavCmd
import com.welteza.app.model.navCmd.SecretNavCmd
import com.welteza.app.ui.webFlow.WebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * External links from the links screen (the secret screen's "Go to links"): a served test link
 * with the "chrome_tab:" prefix opens a Chrome tab on its address, one with "browser:" falls back
 * to a Chrome tab when no browser takes it; a Chrome tab with no address opens the web view.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class ChromeTabLinksTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun servedLinksOpenChromeTabsAndANullOneTheWebView() {
        val url = AppRun.startServer()
        AppRun.ask(url, "InfoSettings.json", """{"test_links": ["chrome_tab: ${url}api/rules", "browser: ${url}cyber"]}""")
        AppRun.networkUp()
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) as FragmentActivity
        SecretNavCmd().execute(main)
        AppRun.idle()
        AppRun.tap(AppRun.rowWithText(AppRun.shownScreen(main)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view), "Go to links")!!)
        val links = AppRun.shownScreen(main)!!.requireView()

        for ((link, address) in listOf("chrome_tab: ${url}api/rules" to "${url}api/rules", "browser: ${url}cyber" to "${url}cyber")) {
            assertTrue(AppRun.texts(links).toString(), AppRun.waitFor { AppRun.layOut(links); AppRun.viewWithText(links, link) != null })
            AppRun.tapText(links, link)
            val tab = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, tab.action)
            assertEquals(Uri.parse(address), tab.data)
            assertTrue(tab.extras!!.keySet().toString(), tab.hasExtra("android.support.customtabs.extra.SESSION"))
        }

        ChromeTabNavCmd(null).execute(main)
        AppRun.idle()
        assertTrue(AppRun.waitFor { AppRun.shownScreen(main) is WebViewFragment })
        assertTrue(AppRun.shownScreen(main)!!.isResumed)
    }
}
