package com.welteza.app.ui.updateFlow

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.update.dialog.UpdateDialog
import com.welteza.app.kz.R
import com.welteza.app.ui.splashFlow.SplashActivity
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppRun
import testsupport.Windows

/**
 * The app update from the program's start, with the served VersionSettings recommending version
 * 900 whose package the local server serves: the main screen's update dialog's "Update" opens the
 * update screen with the served version and size; its Update button asks the system's download
 * manager for the served package file, shows the download's progress, and once the download is
 * complete sends the installer the downloaded file. The "update" link and the force-update
 * screen's text open the same screen; a served package link that is no web address is refused.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class AppUpdateTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun updateNowDownloadsTheServedPackageAndSendsItToTheInstaller() {
        val url = AppRun.startServer()
        val apkUrl = url + "apk/sportsbook-900.apk"
        AppRun.serveSettings(url, "VersionSettings", """{"recommended_app_version_code": 900, "minimal_app_version_code": 1, "latest_app_version_code": 900,
            "latest_app_version_name": "9.0.0", "latest_apk_size": "38", "latest_apk_url": "$apkUrl"}""")
        AppRun.networkUp()
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

        var dialog: View? = null
        assertTrue("the dialog shows", AppRun.waitFor { dialog = Windows.dialogView(main as FragmentActivity, UpdateDialog::class.java); dialog != null })
        // On a phone's screen: the description between its thin shadows, then Not now and Update
        // side by side under it, each with its word, on the screen.
        AppRun.layOut(dialog!!, height = 2200)
        val (list, top, bottom) = listOf(R.id.content_recycler_view, R.id.content_top_shadow_view, R.id.content_bottom_shadow_view).map { AppRun.frameIn(dialog!!, dialog!!.findViewById(it)!!) }
        val (notNow, updateAt) = listOf("Not now", "Update").map { AppRun.viewWithText(dialog!!, it) ?: throw AssertionError("no $it in ${AppRun.texts(dialog)}") }
            .map { AppRun.frameIn(dialog!!, it.parent as View) }
        assertTrue("list $list, shadows $top $bottom, Not now $notNow, Update $updateAt",
            list.height() > 0 && top.height() in 1..20 && bottom.height() in 1..20 && bottom.bottom <= notNow.top &&
                notNow.height() > 0 && notNow.top == updateAt.top && notNow.right <= updateAt.left && updateAt.bottom <= 2200)
        AppRun.tapIn(dialog!!.findViewById(R.id.update_button)!!)
        var started: Intent? = null
        assertTrue(AppRun.waitFor { shadowOf(main).nextStartedActivity?.also { started = it } != null })
        assertEquals(UpdateActivity::class.java.name, started?.component?.className)

        val update = Robolectric.buildActivity(UpdateActivity::class.java, started).setup().visible().get()
        val shown = AppRun.shows(update, "9.0.0", "38 MB", "Update")
        assertTrue(AppRun.texts(update).toString(), shown)
        AppRun.tap(update.findViewById(R.id.update_button))

        val app = ApplicationProvider.getApplicationContext<Application>()
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        assertTrue(AppRun.waitFor { downloads.requestCount == 1 })
        val request = shadowOf(downloads.getRequest(0))
        assertEquals(apkUrl, request.uri.toString())
        assertEquals("application/vnd.android.package-archive", request.mimeType)

        // The system's download manager at work: the request waits, then the file is there.
        request.status = DownloadManager.STATUS_PENDING
        val waiting = AppRun.shows(update, "Downloading 0%")
        assertTrue(AppRun.texts(update).toString(), waiting)
        assertFalse(update.findViewById<android.view.View>(R.id.update_button).isEnabled)
        val body = URL(apkUrl).readBytes()
        val file = File(request.destination.path!!)
        file.writeBytes(body)
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))

        var install: Intent? = null
        assertTrue("the installer is asked", AppRun.waitFor(20) { shadowOf(app).nextStartedActivity?.also { install = it } != null })
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("content://com.welteza.app.kz.provider/external_files/Download/" + file.name, install!!.data.toString())
        assertTrue(install!!.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The installer reads the type from the file's provider, which names it by the file's extension.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("apk", "application/vnd.android.package-archive")
        assertEquals("application/vnd.android.package-archive", install!!.resolveType(app))
    }

    @Test
    fun theServedDescriptionsListShowsUnderItsHeaderInTheUpdateDialog() {
        val url = AppRun.startServer()
        AppRun.serveSettings(url, "VersionSettings", """{"recommended_app_version_code": 900, "minimal_app_version_code": 1, "latest_app_version_code": 900,
            "latest_app_version_name": "9.0.0", "latest_apk_size": "38", "latest_apk_url": "${url}apk/sportsbook-900.apk",
            "description": {"header": {"en": "In this version"}, "list": {"en": ["Faster bets", "A new menu"]}}}""")
        AppRun.networkUp()
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        var dialog: View? = null
        assertTrue("the dialog shows", AppRun.waitFor { dialog = Windows.dialogView(main as FragmentActivity, UpdateDialog::class.java); dialog != null })
        AppRun.layOut(dialog!!, height = 2200)
        assertTrue(AppRun.texts(dialog).toString(), AppRun.texts(dialog).containsAll(listOf("In this version", "Faster bets", "A new menu")))
    }

    @Test
    fun theUpdateLinkOpensTheUpdateScreen() {
        AppRun.startServer()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("sportsbook://update")).setClass(app, SplashActivity::class.java)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        val started = mutableListOf<String?>()
        assertTrue(started.toString(), AppRun.waitFor(120) {
            shadowOf(splash).nextStartedActivity?.let { started += it.component?.className }
            UpdateActivity::class.java.name in started
        })
    }

    @Test
    fun theForceUpdateScreensTapOpensTheUpdateScreenWhichRefusesALinkThatIsNoWebAddress() {
        val url = AppRun.startServer()
        AppRun.serveSettings(url, "VersionSettings", """{"minimal_app_version_code": 900, "recommended_app_version_code": 900, "latest_app_version_code": 900,
            "latest_apk_url": "sportsbook-900.apk"}""")
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        assertTrue(AppRun.waitFor { AppRun.shownScreen(main) is ForceUpdateFragment })
        AppRun.networkUp()

        // On a phone's screen: the toolbar, the update text under it, the site link under that.
        AppRun.layOut(main.window.decorView, height = 2200)
        val force = AppRun.shownScreen(main)!!.requireView()
        val (bar, text, link) = listOf(R.id.second_frame, R.id.subtitle_text, R.id.title_text).map { AppRun.frameIn(main.window.decorView, force.findViewById(it)!!) }
        assertTrue("toolbar $bar, text $text, link $link", text.height() > 0 && link.height() > 0 && bar.bottom <= text.top && text.bottom <= link.top && link.bottom <= 2200)
        AppRun.tapText(force, "This version of the app is no longer supported. Tap here to update it.")
        var started: Intent? = null
        assertTrue(AppRun.waitFor { shadowOf(main).nextStartedActivity?.also { started = it } != null })
        assertEquals(UpdateActivity::class.java.name, started!!.component?.className)
        val update = Robolectric.buildActivity(UpdateActivity::class.java, started).setup().visible().get()
        AppRun.idle()
        // On a phone's screen: the update button, then the support button at the foot, both on the screen.
        val screen = update.window.decorView.also { AppRun.layOut(it, height = 2200) }
        val (button, support) = listOf(R.id.update_button, R.id.support_button).map { AppRun.frameIn(screen, screen.findViewById(it)!!) }
        assertTrue("$button $support", button.height() in 1..300 && button.bottom <= support.top && support.bottom <= 2200)
        // Back at the top start, the served changes under their label.
        val back = AppRun.frameIn(screen, screen.findViewById(R.id.back_button)!!)
        assertTrue("back $back", back.width() in 1..200 && back.left < 100 && back.top < 300)
        assertEquals("What's new", screen.findViewById<TextView>(R.id.whats_new_label_text_view)!!.takeIf { it.isShown }?.text?.toString())
        AppRun.tap(update.findViewById(R.id.update_button))
        assertTrue(AppRun.dialogShows("The download link is not valid."))
        assertEquals(0, shadowOf(update.getSystemService(DownloadManager::class.java)).requestCount)
    }
}
