package com.welteza.app.ui.secretFlow

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.ChromeTabNavCmd
import com.welteza.app.model.navCmd.SecretNavCmd
import com.welteza.app.ui.webFlow.WebViewFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.AppRun

/**
 * The global log from the secret screen, and the Chrome tab with no address: shared before
 * anything was logged the log is refused as empty; with its switch on, a Chrome tab with no
 * address falls back to the web view (which opens) and the log records it; the share row then
 * sends the log file through the system's chooser.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class GlobalLogShareTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun theShareRowSendsTheLogFile() {
        AppRun.startServer()
        val main = AppRun.openSecret()
        var list = AppRun.shownScreen(main)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)

        AppRun.tap(AppRun.rowWithText(list, "Share global log")!!)
        assertTrue(AppRun.waitFor { ShadowToast.getTextOfLatestToast() == "Can't share empty file" })
        AppRun.tapRow(AppRun.rowWithText(list, "Enable global log")!!, "Enable global log")

        ChromeTabNavCmd(null).execute(main)
        assertTrue(AppRun.waitFor { AppRun.shownScreen(main) is WebViewFragment && AppRun.shownScreen(main)!!.isResumed })

        SecretNavCmd().execute(main)
        AppRun.idle()
        list = AppRun.shownScreen(main)!!.requireView().findViewById(R.id.recycler_view)
        AppRun.tap(AppRun.rowWithText(list, "Share global log")!!)
        var sent: Intent? = null
        assertTrue("a chooser: " + ShadowToast.getTextOfLatestToast(), AppRun.waitFor { shadowOf(main).nextStartedActivity?.also { sent = it } != null })
        assertEquals(Intent.ACTION_CHOOSER, sent!!.action)
        val file = sent!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, file.action)
        val log = file.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content://com.welteza.app.kz.provider/files/log-file.txt", log.toString())
        // the file the provider serves (read directly: closing a provider stream needs java.io opened to Robolectric)
        val text = File(main.filesDir, "log-file.txt").readText()
        assertTrue(text, "try to resolve null via web-view" in text)
    }
}
