/*
 * Runs each command on the main activity, takes the intent Robolectric recorded as started, and
 * builds a MonoColoredActivity from that same intent, so the checked screen is the one the
 * command's extras ask for. Each case then checks the nav host's fragments, destination and back
 * stack, plus an optional title.
 */
package com.welteza.app.ui.monoColoredFlow

import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.FeedbackStep1NavCmd
import com.welteza.app.model.navCmd.LoginViaSmsNavCmd
import com.welteza.app.ui.feedbackStep1.FeedbackStep1Fragment
import com.welteza.app.ui.loginViaSms.LoginViaSmsFragment
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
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
 * The commands of the mono-coloured flow, run from the main screen: each starts the declared
 * MonoColoredActivity, whose nav host shows the command's own start screen and nothing behind it.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class MonoColoredStartTest {

    /**
     * JUnit runs this after each test, failed or not, so the next test starts without the server
     * or state AppRun left running.
     */
    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun eachCommandOpensItsOwnStartScreenAlone() {
        val main = AppRun.startMain()
        AppRun.idle()

        // sign-in by SMS (its title) and the feedback's first step (like and dislike buttons, no text)
        val cases = listOf(
            Triple(LoginViaSmsNavCmd(false, null, null, false, false), LoginViaSmsFragment::class.java, "Log in or register"),
            Triple(FeedbackStep1NavCmd(), FeedbackStep1Fragment::class.java, null),
        )
        for ((navCmd, screen, title) in cases) {
            navCmd.execute(main)
            AppRun.idle()
            // Robolectric removes the intent as it returns it, so each pass reads only its own
            // command's start.
            val started = shadowOf(main).nextStartedActivity
            // Resolving through the package manager checks that the intent reaches the declared
            // activity, whether or not it names a component.
            assertEquals(MonoColoredActivity::class.java.name, main.packageManager.resolveActivity(started, 0)?.activityInfo?.name)

            val mono = Robolectric.buildActivity(MonoColoredActivity::class.java, started).setup().visible().get()
            AppRun.idle()
            val host = mono.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
            assertEquals(listOf(screen), host.childFragmentManager.fragments.map { it.javaClass })
            assertEquals(navCmd.fragmentId, host.navController.currentDestination?.id)
            // No previous entry means the command's screen is not pushed over another destination.
            assertEquals(null, host.navController.previousBackStackEntry)
            val shown = AppRun.texts(mono)
            // A null title, as for the feedback step, skips the text check.
            assertTrue(shown.toString(), title == null || title in shown)
        }
    }
}
