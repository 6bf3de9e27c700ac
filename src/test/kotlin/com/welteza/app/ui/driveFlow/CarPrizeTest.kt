package com.welteza.app.ui.driveFlow

import android.view.ViewGroup
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui.driveFlow.DriveActivatedDialog
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.DriveNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testsupport.AppRun
import testsupport.Windows

/**
 * The car-prize promo as its command opens it for a signed-in user: the draw's screen with its
 * tabs and its header page; "Take part" activates the account at the server and the activated dialog shows.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w360dp-h2000dp")
class CarPrizeTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun takingPartActivatesTheAccount() {
        AppRun.startServer()
        AppRun.signIn()
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java).setup().visible().get()
        AppRun.idle()

        DriveNavCmd().execute(main)
        AppRun.idle()
        val screen = AppRun.shownScreen(main)!!.requireView()
        assertTrue("the draw: ${AppRun.shownScreen(main)} ${AppRun.texts(screen)}", AppRun.waitFor(20) { AppRun.layOut(screen); AppRun.texts(screen).containsAll(listOf("My tickets", "Winners")) })
        // The header shows the draw's state page.
        assertTrue("the header page", AppRun.waitFor(20) { (screen.findViewById<ViewGroup>(R.id.drive_toolbar)?.childCount ?: 0) > 0 })

        AppRun.tapIn(screen.findViewById(R.id.activate_button))
        assertTrue("activated: ${AppRun.texts(screen)}", AppRun.waitFor(20) { Windows.dialog(main, DriveActivatedDialog::class.java) != null })
    }
}
