/*
 * Tests the sports order screen on a 360-by-1600 dp screen. The single test pins two sports,
 * checks the screen's layout, drags one over the other, checks the line screen's order, unpins one
 * and checks the live strip. The helpers all read the main field, so they work only after
 * startMain sets it: list finds the shown recycler, rowOf climbs from a name to its row, drag
 * feeds a finger's touch events to the list, and order keeps just the three sports names from a
 * screen's texts.
 */
package com.welteza.app.ui.velriTixFlow

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.LineNavCmd
import com.welteza.app.model.navCmd.LiveMatchesNavCmd
import com.welteza.app.model.navCmd.ConfigureSportsNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * The sports order screen: the plus pins a sport, the handle drags a pinned sport over another, the
 * minus unpins one; the line screen and the live sports strip then list the pinned sports first, in
 * their order.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w360dp-h1600dp")
class SportsOrderTest {

    @After
    fun tearDown() = AppRun.stop()

    /**
     * Set at the start of the test, before any helper reads it.
     */
    private lateinit var main: MainWithBottomMenuActivity
    /**
     * Only these names count in order; every other text is dropped.
     */
    private val sports = listOf("Football", "Ice hockey", "Handball")

    /**
     * Looked up on each call, so it follows whatever main shows at that moment.
     */
    private fun list() = main.findViewById<RecyclerView>(R.id.content_recycler_view)!!

    /** The sports names in the order [texts] shows them. */
    private fun order(texts: List<String>) = texts.map { it.replace('\n', ' ') }.filter { it in sports }

    /**
     * Lays out first so the texts read match the current rows; a name split over two lines still
     * matches through order's newline replacement.
     */
    private fun shownOrder(): List<String> {
        AppRun.layOut(main.window.decorView)
        return order(AppRun.texts(main))
    }

    private fun rowOf(name: String): View {
        var row: View = AppRun.viewWithText(list(), name)!!
        // Climbs until the parent is the list itself, giving the row that holds the name.
        while (row.parent !== list()) row = row.parent as View
        return row
    }

    /** A drag of [name]'s handle up to the top of [over]'s row, as a finger would. */
    private fun drag(name: String, over: String) {
        val handle = rowOf(name).findViewById<View>(R.id.icon_end_1)!!
        var x = handle.width / 2f
        var y = handle.height / 2f
        var v: View = handle
        // Adds each ancestor's left and top up to the list, turning the handle's centre into list
        // coordinates: a 48-pixel handle at left 300 in a row at left 0 gives x = 24 + 300 = 324.
        while (v !== list()) { x += v.left; y += v.top; v = v.parent as View }
        // Five pixels below the top of the target row.
        val to = rowOf(over).top + 5f
        val start = SystemClock.uptimeMillis()
        // Every event shares the down time start; only the event time advances.
        fun event(action: Int, at: Float, after: Long) = MotionEvent.obtain(start, start + after, action, x, at, 0)
        list().dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, y, 0))
        // Ten moves 16 ms apart, y stepped evenly: at i = 5 the finger is halfway from y to the
        // target.
        for (i in 1..10) list().dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, y + (to - y) * i / 10, i * 16L))
        list().dispatchTouchEvent(event(MotionEvent.ACTION_UP, to, 200))
        AppRun.idle()
    }

    @Test
    fun pinnedSportsInTheirOrderLeadTheSportsLists() {
        AppRun.startServer()
        main = AppRun.startMain()
        AppRun.idle()

        ConfigureSportsNavCmd().execute(main)
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(20) { shownOrder().size == 3 })

        AppRun.tap(rowOf("Handball").findViewById(R.id.icon_start)!!)
        AppRun.tap(rowOf("Ice hockey").findViewById(R.id.icon_start)!!)
        // Pinned sports head the list in the order they were tapped.
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(10) { AppRun.texts(main).take(4) == listOf("Choose sports", "Pinned", "Handball", "Ice hockey") })
        // On a phone's screen (1080x2200): the toolbar, the search field (with its hint) under it,
        // then "Pinned" and the sports' rows, each row's pin toggle beside its name.
        AppRun.layOut(main.window.decorView, height = 2200)
        // Frames in the decor view's coordinates, so views under different parents compare.
        val frame = { v: View -> AppRun.frameIn(main.window.decorView, v) }
        val screen = AppRun.shownScreen(main)!!.requireView()
        val (bar, field) = listOf(R.id.toolbar_container, R.id.search_edit_text).map { frame(screen.findViewById(it)!!) }
        val pinned = frame(AppRun.viewWithText(list(), "Pinned")!!)
        val hint = screen.findViewById<android.widget.EditText>(R.id.search_edit_text)!!.hint
        assertTrue("toolbar $bar, field $field (hint '$hint'), Pinned $pinned", bar.bottom <= field.top && field.bottom <= pinned.top && !hint.isNullOrBlank())
        val (toggle, name) = listOf(rowOf("Handball").findViewById<View>(R.id.icon_start)!!, AppRun.viewWithText(list(), "Handball")!!).map(frame)
        // The name's vertical centre must lie within the toggle's height.
        assertTrue("toggle $toggle, name $name", toggle.right <= name.left && name.centerY() in toggle.top..toggle.bottom)

        // Lays out again at the default size before drag measures positions.
        AppRun.layOut(main.window.decorView)
        drag("Ice hockey", over = "Handball")
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(10) { AppRun.texts(main).take(4) == listOf("Choose sports", "Pinned", "Ice hockey", "Handball") })

        LineNavCmd().execute(main)
        // Football, never pinned, follows the pinned two.
        assertTrue("the line lists the pinned sports first: ${shownOrder()}", AppRun.waitFor(20) { shownOrder() == listOf("Ice hockey", "Handball", "Football") })

        // Unpinned, handball goes back among the other sports.
        ConfigureSportsNavCmd().execute(main)
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(20) { shownOrder().size == 3 })
        AppRun.tap(rowOf("Handball").findViewById(R.id.icon_start)!!)
        // With Handball unpinned, Ice hockey alone stays under Pinned and the "All sports" heading
        // comes next.
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(10) { AppRun.texts(main).take(4) == listOf("Choose sports", "Pinned", "Ice hockey", "All sports") })

        LiveMatchesNavCmd().execute(main)
        // Lays out on each call, so the polling sees rows added since.
        val strip = {
            AppRun.layOut(main.window.decorView)
            order(AppRun.texts(main.findViewById<RecyclerView>(R.id.sports_recycler_view)))
        }
        assertTrue("the live strip lists the pinned sport first: ${strip()}", AppRun.waitFor(20) { strip().size == 3 })
        // Only the first place is checked here.
        assertEquals("Ice hockey", strip().first())
    }
}
