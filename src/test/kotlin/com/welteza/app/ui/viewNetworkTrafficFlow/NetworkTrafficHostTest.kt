package com.welteza.app.ui.viewNetworkTrafficFlow

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.actions.LoadingStateHolder
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.VNTStep2NavCmd
import com.welteza.app.ui.viewNetworkTrafficFlow.step2.VNTStep2Fragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * The network-traffic screen of one host (VNTStep2NavCmd opens VNTStep2Fragment): its toolbar's
 * clear button blocks the app with the global loading for 300 ms, then clears the host's traffic.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class NetworkTrafficHostTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun leavingTheScreenWhileItClearsLiftsTheLoadingBlock() {
        val main = AppRun.startMain()
        VNTStep2NavCmd("127.0.0.1", noAnim = true).execute(main)
        AppRun.idle()
        val step2 = AppRun.shownScreen(main)!!
        assertTrue(step2.toString(), step2 is VNTStep2Fragment)
        val loading = GlobalContext.get().get<LoadingStateHolder>().isLoading

        // The user taps clear and goes back at once, inside the 300 ms.
        step2.requireView().findViewById<View>(R.id.clear_image_view).performClick()
        repeat(1000) { if (!loading.value) Thread.sleep(1) }
        assertTrue("the clear shows no loading", loading.value)
        main.onBackPressedDispatcher.onBackPressed()
        AppRun.idle()
        assertTrue("still on the host's screen", AppRun.shownScreen(main) !is VNTStep2Fragment)

        assertTrue("the loading stays after the screen is left", AppRun.waitFor(2) { !loading.value })
    }
}
