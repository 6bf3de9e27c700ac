package com.welteza.app.ui.linkTvFlow

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.actions.LoadingStateHolder
import com.google.zxing.client.android.Intents
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.LinkTvNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.scanQrCodeFlow.ScanQrCodeActivity
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.AppRun

/**
 * Link TV as the program runs it: the screen's scan area, which says what a tap on it does, opens the QR scanner (the camera allowed),
 * and the scanned code goes to the server, linking the TV to the signed-in account; an empty code
 * is refused with the server's message.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class LinkTvTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun aScannedCodeLinksTheTvAndAnEmptyOneIsRefused() {
        val main = openLinkTv()
        assertTrue("Watch on TV" in AppRun.texts(main))
        // On a phone's screen the scan area fills the screen under the toolbar.
        AppRun.layOut(main.window.decorView, height = 2200)
        val screen = AppRun.shownScreen(main)!!.requireView()
        val (toolbar, area) = listOf(R.id.toolbar_container, R.id.action_background_view).map { AppRun.span(screen.findViewById(it)!!) }
        assertTrue("toolbar $toolbar, scan area $area", area.first >= toolbar.last && area.last > area.first && area.last <= 2200)
        // and says, inside it, what a tap on it does
        val hint = AppRun.viewWithText(screen, "Tap here to scan the QR code shown on your TV")
        assertTrue("the scan area's texts: ${AppRun.texts(screen)}", hint != null && AppRun.span(hint).first >= area.first && AppRun.span(hint).last <= area.last)

        scan(main, "")
        assertTrue("the refusal shows", AppRun.waitFor(10, stepMillis = 100) {
            ShadowDialog.getLatestDialog()?.isShowing == true && "No TV code" in AppRun.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        })
        ShadowDialog.getLatestDialog().dismiss()

        scan(main, "TV-4711")
        assertTrue("the server links the TV", AppRun.waitFor(10, stepMillis = 100) { LocalServer.tvLinks()["TV-4711"] == "100001" })
    }

    @Test
    fun leavingTheScreenWhileTheCodeIsSentLiftsTheLoadingBlock() {
        val main = openLinkTv()
        val loading = GlobalContext.get().get<LoadingStateHolder>().isLoading

        // The server is slow to answer the scanned code, and the user goes back meanwhile.
        synchronized(LocalServer::class.java) {
            scan(main, "TV-4711")
            assertTrue("the scan shows no loading", AppRun.waitFor(2) { loading.value })
            main.onBackPressedDispatcher.onBackPressed()
            AppRun.idle()
            assertTrue("still on Link TV", AppRun.shownScreen(main) !is LinkTvFragment)
        }
        assertTrue("the loading stays after the screen is left", AppRun.waitFor(2) { !loading.value })
    }

    /** Signed in with the camera allowed, the main screen opens Link TV. */
    private fun openLinkTv(): MainWithBottomMenuActivity {
        AppRun.startServer()
        AppRun.signIn()
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val main = AppRun.startMain()
        AppRun.idle()
        LinkTvNavCmd().execute(main)
        assertTrue(AppRun.waitFor { AppRun.shownScreen(main) is LinkTvFragment })
        return main
    }

    /** A tap on the screen's scan area; the scanner started for a result answers with [code]. */
    private fun scan(main: Activity, code: String) {
        AppRun.tap(AppRun.shownScreen(main)!!.requireView().findViewById(R.id.action_background_view))
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(ScanQrCodeActivity::class.java.name, started.intent.component!!.className)
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, code))
        AppRun.idle()
    }
}
