package com.welteza.app.ui.screensFlow

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.ScreensNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.uiCore.widget.EditTextWrapper
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * The screens screen as the program opens it: in the main activity (the bottom menu one, the
 * default navigation style) the ScreensNavCmd opens ScreensFragment, which lists the test commands
 * and narrows them by the typed query.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class ScreensScreenTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun screensNavCmdOpensTheListThatTheQueryNarrows() {
        val main = AppRun.startMain()
        shadowOf(Looper.getMainLooper()).idle()

        val navCmd = ScreensNavCmd(noAnim = true)
        navCmd.execute(main)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = navCmd.getCurrentFragment(main) as ScreensFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.content_recycler_view)

        val all = shownTexts(list) { "Link TV" in it && "TwainSport" in it }
        assertTrue(all.toString(), "Link TV" in all && "TwainSport" in all)

        fragment.requireView().findViewById<EditTextWrapper>(R.id.search_edit_text).text = "link"
        val narrowed = shownTexts(list) { "TwainSport" !in it }
        assertTrue(narrowed.toString(), "Link TV" in narrowed)
        assertFalse(narrowed.toString(), "TwainSport" in narrowed)
    }

    /** The rows' texts once [done] holds for them (the list diffs off the main thread), or after 10 s. */
    private fun shownTexts(list: RecyclerView, done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            val texts = texts(list)
            if (done(texts) || System.currentTimeMillis() > deadline) return texts
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
