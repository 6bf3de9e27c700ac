package com.welteza.app.ui.feedbackStep1

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.FeedbackStep1NavCmd
import com.welteza.app.ui.feedbackResult.FeedbackResultFragment
import com.welteza.app.ui.feedbackStep2.FeedbackStep2Fragment
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import com.welteza.app.uiCore.widget.EditTextWrapper
import localserver.LocalServer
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
 * Feedback as a signed-in user gives it: the feedback command from the main screen, the question and
 * its two answers, dislike, a text typed into step two, send; the review reaches the server (its text as the body, the user's name
 * as the name) and the result screen thanks the user; a tap on the thanks closes it.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class FeedbackTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun aReviewIsSentAndTheResultShown() {
        AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.startMain()
        AppRun.idle()

        FeedbackStep1NavCmd().execute(main)
        AppRun.idle()
        val mono = Robolectric.buildActivity(MonoColoredActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        AppRun.idle()
        val step1 = find<FeedbackStep1Fragment>(mono.supportFragmentManager)!!.requireView()
        // On a phone's 1080x2200 screen the question over the two answers, each tap area on its
        // answer's button, the button with its words.
        AppRun.layOut(mono.window.decorView, height = 2200)
        assertTrue(AppRun.texts(step1).toString(), AppRun.texts(step1) == listOf("Do you like the app?", "Yes, I like it", "No, not really"))
        for ((area, button) in listOf(R.id.like to R.id.positive_button, R.id.dislike to R.id.negative_button)) {
            val (tapAt, drawnAt) = listOf(area, button).map { AppRun.frameIn(mono.window.decorView, step1.findViewById(it)) }
            assertTrue("tap area $tapAt, button $drawnAt", tapAt == drawnAt && tapAt.height() > 0 && tapAt.bottom <= 2200)
        }
        AppRun.tap(step1.findViewById<View>(R.id.dislike))

        var step2: FeedbackStep2Fragment? = null
        assertTrue("step two opens", AppRun.waitFor { step2 = find(mono.supportFragmentManager); step2?.view != null })
        val screen = step2!!.requireView()
        assertTrue(AppRun.texts(screen).toString(), "Tell us what went wrong" in AppRun.texts(screen))
        // On a phone's screen the prompt, the text field, Send and "Not now" stand one under another.
        AppRun.layOut(mono.window.decorView, height = 2200)
        val spans = listOf(R.id.subtitle_text, R.id.feedback_edit_text, R.id.send_button, R.id.title_text).map { AppRun.span(screen.findViewById(it)!!) }
        assertTrue(spans.toString(), spans.zipWithNext().all { (upper, lower) -> upper.last <= lower.first } && spans.last().last <= 2200)
        // under Send, "Not now" (which asks again later), and no unused button
        assertEquals("Not now", screen.findViewById<android.widget.TextView>(R.id.title_text).text.toString())
        assertTrue("the unused button shows", !screen.findViewById<View>(R.id.submit_button).isShown)
        screen.findViewById<EditTextWrapper>(R.id.feedback_edit_text)!!.text = "The odds load slowly"
        AppRun.idle()
        AppRun.tap(screen.findViewById<View>(R.id.send_button)!!.findViewById<View>(R.id.background_view)!!)

        assertTrue("the result screen follows", AppRun.waitFor(20) { find<FeedbackResultFragment>(mono.supportFragmentManager)?.view != null })
        // on a phone's 1080x2200 screen: the done animation over the thanks, both on the screen; a tap on the thanks closes it
        AppRun.layOut(mono.window.decorView, height = 2200)
        val result = find<FeedbackResultFragment>(mono.supportFragmentManager)!!.requireView()
        val animation = result.findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.animation)!!
        val (drawn, thanks) = listOf(animation, result.findViewById<View>(R.id.title)!!).map { AppRun.frameIn(mono.window.decorView, it) }
        assertTrue("animation $drawn, thanks $thanks", drawn.height() > 0 && drawn.bottom <= thanks.top && thanks.bottom <= 2200)
        assertTrue("the animation loads", AppRun.waitFor { animation.composition != null })
        assertEquals(listOf("Thank you for your feedback!"), AppRun.texts(result))
        AppRun.tap(result.findViewById(R.id.title))
        assertTrue("the result screen closes", mono.isFinishing)
        val review = LocalServer.reviews().single()
        assertEquals(listOf("The odds load slowly", "Demo", "negative", "100001"), listOf(review["body"], review["name"], review["type"], review["login"]))
    }

    private inline fun <reified T : Fragment> find(manager: FragmentManager): T? = find(manager, T::class.java)

    private fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? =
        manager.fragments.firstNotNullOfOrNull { f: Fragment -> if (type.isInstance(f)) type.cast(f) else find(f.childFragmentManager, type) }
}
