package com.welteza.app.ui.betaTest

import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.BTNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import localserver.LocalServer
import testsupport.AppRun

/**
 * The beta test as the settings' beta-test row starts it (BTNavCmd(true, false)) for a signed-in
 * user: the mono-coloured flow opens on the screen of the user's beta state at the server. Applying
 * sends the application and shows the on-review screen; withdrawing it (the label, then "Yes")
 * leaves the beta test at the server and closes the flow. On a phone's screen the Apply screen
 * shows only its Apply button and the on-review screen's label tells how to withdraw. A tester
 * taken in sees the first Subscribed screen once; opened again, the beta test shows the second.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w360dp-h2000dp")
class BetaTestTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun theBetaTestOpensOnTheUsersStateAndTakesAnApplication() {
        AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.startMain()
        AppRun.idle()
        // The command reads the beta state as it stands, without waiting: a user taps the row once it has loaded.
        Thread.sleep(3000)
        AppRun.idle()

        BTNavCmd(true, false).execute(main)
        AppRun.idle()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(MonoColoredActivity::class.java.name, main.packageManager.resolveActivity(started, 0)?.activityInfo?.name)
        val mono = Robolectric.buildActivity(MonoColoredActivity::class.java, started).setup().visible().get()
        AppRun.idle()
        val host = mono.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        AppRun.waitFor(5) { false } // the screen's own request of the state
        val shown = AppRun.texts(mono)
        assertEquals("screens ${host.childFragmentManager.fragments.map { it.javaClass.simpleName }}, texts $shown", R.id.btNotSubscribedFragment, host.navController.currentDestination?.id)
        assertTrue(shown.toString(), "Apply for the beta test" in shown)
        // On a phone's 1080x2200 screen the Apply screen shows its one button, no blank one over it.
        AppRun.layOut(mono.window.decorView, height = 2200)
        val apply = AppRun.shownScreen(mono)!!.requireView()
        val (unused, submit) = listOf(R.id.button, R.id.submit_application_button).map { AppRun.frameIn(mono.window.decorView, apply.findViewById(it)) }
        assertTrue("unused button $unused, Apply $submit", unused.height() == 0 && submit.height() > 0 && submit.bottom <= 2200)

        AppRun.tapIn(mono.findViewById(R.id.submit_application_button))
        assertTrue("on review: ${AppRun.texts(mono)}", AppRun.waitFor(15) { host.navController.currentDestination?.id == R.id.btOnReviewFragment })
        assertTrue(LocalServer.inBetaTest("100001"))

        // The on-review screen's label, its only text and the way to withdraw, says so on the screen.
        AppRun.layOut(mono.window.decorView, height = 2200)
        val label = AppRun.shownScreen(mono)!!.requireView().findViewById<android.widget.TextView>(R.id.label)
        val at = AppRun.frameIn(mono.window.decorView, label)
        assertTrue("label '${label.text}' at $at", "withdraw" in label.text.toString() && at.height() > 0 && at.bottom <= 2200)
        AppRun.tapIn(label)
        assertTrue(AppRun.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val question = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(AppRun.texts(question).toString(), "Withdraw your application?" in AppRun.texts(question))
        AppRun.tapText(question, "Yes")
        assertTrue("the flow closes", AppRun.waitFor(15) { mono.isFinishing })
        assertFalse(LocalServer.inBetaTest("100001"))
    }

    @Test
    fun anAcceptedTesterSeesTheFirstSubscribedScreenOnce() {
        AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.startMain()
        AppRun.idle()
        Thread.sleep(3000)
        AppRun.idle()
        // The application is sent; the server takes the tester in, and the next opening shows the
        // first Subscribed screen, whose title leads on to the second.
        val (apply, applyHost) = open(main)
        assertTrue(AppRun.waitFor(15) { applyHost.navController.currentDestination?.id == R.id.btNotSubscribedFragment })
        AppRun.tapIn(apply.get().findViewById(R.id.submit_application_button))
        assertTrue(AppRun.waitFor(15) { applyHost.navController.currentDestination?.id == R.id.btOnReviewFragment })
        apply.pause().stop().destroy()
        val (first, firstHost) = open(main)
        assertTrue(AppRun.waitFor(15) { firstHost.navController.currentDestination?.id == R.id.btSubscribed1Fragment })
        AppRun.tapIn(AppRun.shownScreen(first.get())!!.requireView().findViewById(R.id.title_text))
        assertTrue(AppRun.waitFor(15) { firstHost.navController.currentDestination?.id == R.id.btSubscribed2Fragment })
        first.pause().stop().destroy()
        // Opened again, the beta test goes straight to the second Subscribed screen.
        val (_, againHost) = open(main)
        AppRun.waitFor(2) { false }
        assertEquals(R.id.btSubscribed2Fragment, againHost.navController.currentDestination?.id)
    }

    /** The beta test opened as the settings' row opens it: its activity and its screens' host. */
    private fun open(main: MainWithBottomMenuActivity): Pair<ActivityController<MonoColoredActivity>, NavHostFragment> {
        BTNavCmd(true, false).execute(main)
        AppRun.idle()
        val mono = Robolectric.buildActivity(MonoColoredActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible()
        AppRun.idle()
        return mono to mono.get().supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
    }
}
