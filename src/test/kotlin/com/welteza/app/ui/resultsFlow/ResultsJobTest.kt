package com.welteza.app.ui.resultsFlow

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.ResultsNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.util.getApplicationTimeShiftInMinutes
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.AppRun
import testsupport.Windows

/** The results screen as the results command opens it: the first sport's finished matches of the day picked, each with its final score. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
class ResultsJobTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun resultsShowFinishedMatchesWithTheirScores() {
        val url = AppRun.startServer()
        val main = AppRun.startMain()
        AppRun.idle()

        // The server's finished football matches of today in the app's clock, or of yesterday before
        // today's first has ended: "team 1 - team 2" to the final score.
        val (day, finished) = listOf(0L, -1L).map { LocalDate.now().plusDays(it) }.map { day ->
            day to AppRun.ask(url, "api/results", """{"lang_id":1,"id":1,"time_shift":${getApplicationTimeShiftInMinutes()},"date":"$day"}""")
                .getAsJsonArray("data").flatMap { it.asJsonObject.getAsJsonArray("rs") }.map { it.asJsonObject }
                .associate { "${it["c1"].asString} - ${it["c2"].asString}" to it.getAsJsonObject("it")["main"].asString }
        }.first { it.second.isNotEmpty() }

        ResultsNavCmd().execute(main)
        AppRun.idle()
        // Before a sport is chosen (the default colours), the title reads on its bar, and no empty
        // title line stands beside it.
        run {
            AppRun.layOut(main.window.decorView, height = 2200)
            val bar = AppRun.shownScreen(main)!!.requireView().findViewById<View>(R.id.toolbar_container)!!
            val title = bar.findViewById<TextView>(R.id.title_text_view)!!
            val ground = (bar.background as? ColorDrawable)?.color
            val blank = Windows.views(bar).filter { it is TextView && it.text.isBlank() && it.height > 0 }.map { AppRun.frameIn(bar, it) }
            assertTrue("title ${Integer.toHexString(title.currentTextColor)} on ${ground?.let { Integer.toHexString(it) }}, blank lines $blank",
                ground != null && Color.luminance(title.currentTextColor) - Color.luminance(ground) > 0.5 && blank.isEmpty())
        }

        // That day, chosen in the date picker that the toolbar's calendar button opens.
        AppRun.tap(main.findViewById(R.id.calendar_button)!!)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.idle()

        // Each result row: its start, teams, match name and score.
        val rows = {
            AppRun.layOut(main.window.decorView)
            main.findViewById<RecyclerView>(R.id.matches_recycler_view)
                ?.let { list -> (0 until list.childCount).map { AppRun.texts(list.getChildAt(it)) } }.orEmpty()
                .filter { row -> row.any { it in finished } }
        }
        assertTrue("finished matches are listed: ${AppRun.texts(main)}", AppRun.waitFor(20) { rows().isNotEmpty() })
        for (row in rows()) {
            val teams = row.first { it in finished }
            assertTrue("$row shows the final score ${finished[teams]}", finished[teams] in row)
            assertTrue(row.toString(), Regex("""\d+:\d+""").matches(finished[teams]!!))
            // The teams once, under their championship.
            assertEquals("$row names the match once", 1, row.count { it == teams })
        }

        // On a phone's screen (1080x2200): the toolbar's title reads on its bar; the sports lie
        // side by side in their strip under it, each chip drawn inside it, each name readable on
        // the strip's colour.
        AppRun.layOut(main.window.decorView, height = 2200)
        val screen = AppRun.shownScreen(main)!!.requireView()
        val bar = screen.findViewById<View>(R.id.toolbar_container)!!
        val title = bar.findViewById<TextView>(R.id.title_text_view)!!
        val barColour = (bar.background as ColorDrawable).color
        assertTrue("title '${title.text}' ${Integer.toHexString(title.currentTextColor)} on ${Integer.toHexString(barColour)} at ${AppRun.frameIn(main.window.decorView, title)}",
            title.text == "Results" && Color.luminance(title.currentTextColor) - Color.luminance(barColour) > 0.5 && AppRun.frameIn(bar, title).left >= 8)
        // A result row: the teams and the score at their end on one line, off the screen's left edge.
        val result = finished.keys.firstNotNullOf { AppRun.viewWithText(screen, it) }.parent as View
        val (teamsAt, scoreAt) = listOf(R.id.commands_names, R.id.main_result).map { AppRun.frameIn(main.window.decorView, result.findViewById(it)!!) }
        assertTrue("teams $teamsAt, score $scoreAt", teamsAt.left >= 8 && teamsAt.right <= scoreAt.left && scoreAt.centerY() in teamsAt.top..teamsAt.bottom)
        val strip = screen.findViewById<RecyclerView>(R.id.sports_recycler_view)!!
        val sports = listOf("Football", "Ice\nhockey", "Handball")
        assertTrue("strip ${AppRun.frameIn(main.window.decorView, strip)} ${AppRun.texts(strip)}", sports.all { AppRun.viewWithText(strip, it) != null })
        val chips = sports.map { AppRun.viewWithText(strip, it)!! }
        val at = chips.map { AppRun.frameIn(main.window.decorView, it) }
        val stripColour = (strip.background as ColorDrawable).color
        val stripAt = AppRun.frameIn(main.window.decorView, strip)
        assertTrue("sports at $at, strip $stripAt",
            at.all { it.top == at[0].top && it.height() > 0 && stripAt.contains(it) } && at.zipWithNext().all { (a, b) -> a.right <= b.left } && stripAt.top >= AppRun.frameIn(main.window.decorView, bar).bottom)
        assertTrue("names ${chips.map { Integer.toHexString(it.currentTextColor) }} on ${Integer.toHexString(stripColour)}",
            chips.all { Color.luminance(it.currentTextColor) - Color.luminance(stripColour) > 0.5 })
    }
}
