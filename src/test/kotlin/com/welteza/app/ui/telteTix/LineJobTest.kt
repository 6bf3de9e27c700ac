package com.welteza.app.ui.telteTix

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.LineNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.stakeFlow.ordinarBet.OrdinarBetDialog
import com.welteza.app.ui.talleNixFlow.TalleNixFragment
import com.welteza.app.ui.telteTix.matches.MatchesTabsFragment
import com.welteza.app.ui.welnoRix.MatchFragment
import com.welteza.app.uiCore.widget.BasketFAB
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testsupport.AppRun
import app.timefilter.TimeFilterDialog
import testsupport.Windows

/**
 * The line, sport → championship → its matches, on both routes the program has: the bottom menu's
 * line tab (the sports tabs, the matches tabs) and the line command (the line screen, then the
 * championship's matches screen).
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w360dp-h1600dp")
class LineJobTest {

    @After
    fun tearDown() = AppRun.stop()

    private lateinit var url: String
    private lateinit var main: MainWithBottomMenuActivity

    private fun start() {
        url = AppRun.startServer()
        AppRun.signIn()
        main = AppRun.startMain()
        AppRun.idle()
    }

    private fun shown(): List<String> {
        AppRun.layOut(main.window.decorView)
        return AppRun.texts(main)
    }

    /** The server's football championships and the teams of the first one's coming matches. */
    private fun footballLine(): Pair<List<String>, List<Pair<String, String>>> {
        val champs = AppRun.ask(url, "api/champs", """{"lang_id":1,"live":0,"sport_id":1}""").getAsJsonArray("data").map { it.asJsonObject }
        val matches = AppRun.ask(url, "api/matches", """{"lang_id":1,"live":0,"sport_id":1,"id":${champs[0]["id"].asString}}""")
            .getAsJsonObject("data").getAsJsonArray("it").map { it.asJsonObject }.map { it["c1"].asString to it["c2"].asString }
        return champs.map { it["n"].asString } to matches
    }

    private fun showsMatches(matches: List<Pair<String, String>>) = shown().let { texts ->
        matches.all { (a, b) -> texts.windowed(2).any { it == listOf(a, b) } }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun lineTabOpensASportsChampionshipAndItsMatches() {
        start()
        val (champs, matches) = footballLine()
        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_line)!!)
        assertTrue(shown().toString(), AppRun.waitFor(20) { "Football" in shown() && "Handball" in shown() })
        assertTabsStand(R.id.line_sports_tabs_toolbar_container, R.id.line_sports_tabs_layout, R.id.line_sports_tabs_view_pager, "Football")

        AppRun.tap(clickableAncestor(AppRun.viewWithText(main.window.decorView, "Football")!!))
        assertTrue("football's championships $champs: ${shown()}", AppRun.waitFor(20) { champs[0] in shown() })

        AppRun.tap(clickableAncestor(AppRun.viewWithText(main.window.decorView, champs[0])!!))
        assertTrue("${champs[0]}'s matches $matches: ${shown()}", AppRun.waitFor(20) { showsMatches(matches) })
        assertEquals(MatchesTabsFragment::class.java, current()!!.javaClass)
        assertTabsStand(R.id.line_matches_tabs_toolbar_container, R.id.line_matches_tabs_layout, R.id.line_matches_tabs_view_pager, matches[0].first)
        // Each odd of the match rows reads its name over its value, each whole (no word of the name broken).
        val odds = Windows.views(current()!!.requireView()).filter { it.id == R.id.stake_name }.map { it as TextView to (it.parent as View).findViewById<TextView>(R.id.stake_value)!! }
        assertTrue(odds.map { (n, v) -> "${n.text} ${n.width}x${n.height} over ${v.text} ${v.width} wide at ${v.top}" }.toString(), odds.isNotEmpty() &&
            odds.all { (n, v) -> n.width >= n.text.split(" ").maxOf { n.paint.measureText(it) } && n.bottom <= v.top && v.width >= v.paint.measureText(v.text.toString()) })
    }

    /** On a phone's screen the shown screen's toolbar, tab strip and pages stand one under the other, the pages down to the foot, [text] in them. */
    private fun assertTabsStand(bar: Int, tabs: Int, pages: Int, text: String) {
        val screen = current()!!.requireView().also { AppRun.layOut(it, height = 2200) }
        val (b, t, p) = listOf(bar, tabs, pages).map { AppRun.frameIn(screen, screen.findViewById(it)!!) }
        val row = AppRun.frameIn(screen, AppRun.viewWithText(screen, text)!!)
        assertTrue("$b $t $p $row", b.top == 0 && b.height() in 1..200 && b.bottom <= t.top && t.height() in 1..300
            && t.bottom <= p.top && p.bottom == 2200 && row.top >= p.top && row.bottom <= 2200)
    }

    /** The line command's screen also lays its time chips in a row between its toolbar and its sports. */
    @Test
    fun lineCommandOpensASportsChampionshipAndItsMatches() {
        start()
        val (champs, matches) = footballLine()
        LineNavCmd().execute(main)
        assertTrue(shown().toString(), AppRun.waitFor(20) { "Football" in shown() && "Ice hockey" in shown() })
        // The time chips stand side by side under the toolbar, over the sports.
        val chips = listOf("3 days", "2 h", "6 h", "12 h", "24 h", "Week", "Today").map { AppRun.viewWithText(main.window.decorView, it)!! }
        val at = { view: View -> IntArray(2).also { view.getLocationInWindow(it) } }
        val toolbar = main.findViewById<View>(R.id.toolbar_container)!!
        assertTrue(chips.map { at(it).toList() }.toString(), chips.zipWithNext().all { (a, b) -> at(a)[0] + a.width <= at(b)[0] && at(a)[1] == at(b)[1] } &&
            at(chips[0])[1] >= at(toolbar)[1] + toolbar.height && at(chips[0])[1] + chips[0].height <= at(main.findViewById(R.id.content_recycler_view)!!)[1])
        // Its toolbar's title stands inside the toolbar.
        val title = current()!!.requireView().findViewById<View>(R.id.title_text_view)
        assertTrue("title ${at(title).toList()} in toolbar ${at(toolbar).toList()}", at(title)[1] >= at(toolbar)[1] && at(title)[1] + title.height <= at(toolbar)[1] + toolbar.height)
        // The sports' header offers the sports order by its word.
        assertTrue(AppRun.texts(main.findViewById(R.id.content_recycler_view)).toString(),
            AppRun.viewWithText(main.findViewById(R.id.content_recycler_view)!!, "Choose sports") != null)

        AppRun.tapRow(main.findViewById(R.id.content_recycler_view)!!, "Football")
        assertTrue("football's championships $champs: ${shown()}", AppRun.waitFor(20) { champs[0] in shown() })

        AppRun.tapRow(main.findViewById(R.id.content_recycler_view)!!, champs[0])
        assertTrue("${champs[0]}'s matches $matches: ${shown()}", AppRun.waitFor(20) { showsMatches(matches) })
        assertEquals(TalleNixFragment::class.java, current()!!.javaClass)

        // Its time chip opens the time filter: its options on a phone's screen, one under another.
        AppRun.tap(current()!!.requireView().findViewById(R.id.first_chip)!!)
        var filter: View? = null
        assertTrue("no time filter", AppRun.waitFor { filter = testsupport.Windows.dialogView(main, TimeFilterDialog::class.java); filter != null })
        AppRun.layOut(filter!!, height = 2200)
        val options = listOf("All", "3 days", "2 h", "6 h", "12 h", "24 h", "Week", "Today").map { AppRun.viewWithText(filter!!, it) }
        val spans = options.map { it?.let { v -> IntArray(2).also(v::getLocationInWindow)[1].let { top -> top..top + v.height } } }
        assertTrue("options ${AppRun.texts(filter)} at $spans", spans.all { it != null && it.first >= 0 && it.last in it.first + 1..2200 } &&
            spans.filterNotNull().sortedBy { it.first }.zipWithNext().all { (a, b) -> a.last <= b.first })
    }

    private fun current() = main.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    private fun clickableAncestor(view: View): View = if (view.hasOnClickListeners()) view else clickableAncestor(view.parent as View)

    /** On a phone's screen both routes' sport and championship rows are lines: well under the screen, their texts side by side in them. */
    @Test
    fun theSportAndChampionshipRowsAreLinesOnAPhonesScreen() {
        start()
        val champ = footballLine().first[0]
        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_line)!!)
        assertTrue(shown().toString(), AppRun.waitFor(20) { "Football" in shown() })
        AppRun.tap(clickableAncestor(AppRun.viewWithText(main.window.decorView, "Football")!!))
        assertTrue(shown().toString(), AppRun.waitFor(20) { champ in shown() })
        assertEquals(emptyList<String>(), misplaced("Football", champ))

        LineNavCmd().execute(main)
        assertTrue(shown().toString(), AppRun.waitFor(20) { "Ice hockey" in shown() })
        AppRun.tapRow(main.findViewById(R.id.content_recycler_view)!!, "Football")
        assertTrue(shown().toString(), AppRun.waitFor(20) { champ in shown() })
        assertEquals(emptyList<String>(), misplaced("Football", champ))
    }

    /** Laid out on 1080x2200: the rows that show [names] higher than 150 (a line's 48dp at 3x), or their texts off the row or the name's line, or over each other. */
    private fun misplaced(vararg names: String): List<String> {
        AppRun.layOut(main.window.decorView, height = 2200)
        val span = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }.let { listOf(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        return names.flatMap { name ->
            val text = AppRun.viewWithText(main.window.decorView, name)!!
            var row: View = text
            while (row.parent !is RecyclerView) row = row.parent as View
            val (_, top, _, bottom) = span(row)
            val texts = testsupport.Windows.views(row).filterIsInstance<TextView>().filter { it.text.isNotBlank() }.map { it.text to span(it) }
            listOfNotNull("$name: row $top..$bottom".takeIf { bottom - top > 150 || bottom > 2200 }) +
                texts.filter { (_, s) -> s[1] < top || s[3] > bottom || s[1] >= span(text)[3] || s[3] <= span(text)[1] }.map { "$name: ${it.first} at $it off its line" } +
                texts.flatMap { a -> texts.filter { b -> a !== b && a.second[0] < b.second[2] && b.second[0] < a.second[2] && a.second[1] < b.second[3] && b.second[1] < a.second[3] }.map { "$name: ${a.first} over ${it.first}" } }
        }
    }
    /**
     * The championship's matches (the line command's route) on a phone's screen: the toolbar on top,
     * the chips under it, then the match rows, each with its time over its teams (one under the
     * other) and its odds side by side under them; a tap on an odd opens the single bet dialog, whose
     * "Add to bet slip" makes the basket count 1, a tap on the row opens the match.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun championshipMatchesStandUnderTheToolbarAndTakeTheOddAndOpenTheMatch() {
        start()
        val (champs, matches) = footballLine()
        LineNavCmd().execute(main)
        assertTrue(shown().toString(), AppRun.waitFor(20) { "Football" in shown() })
        AppRun.tapRow(main.findViewById(R.id.content_recycler_view)!!, "Football")
        assertTrue(shown().toString(), AppRun.waitFor(20) { champs[0] in shown() })
        AppRun.tapRow(main.findViewById(R.id.content_recycler_view)!!, champs[0])
        assertTrue(shown().toString(), AppRun.waitFor(20) { showsMatches(matches) })
        val screen = current()!!.requireView()
        AppRun.layOut(main.window.decorView, 2200)
        val at = { view: View -> IntArray(2).also { view.getLocationInWindow(it) } }
        val bottom = { view: View -> at(view)[1] + view.height }
        val (toolbar, chip, list) = listOf(R.id.toolbar_container, R.id.second_chip, R.id.recycler_view).map { screen.findViewById<View>(it)!! }
        val (home, away) = matches[0]
        val (team1, team2) = listOf(home, away).map { AppRun.viewWithText(list, it)!! }
        val row = rowOf(list, team1)
        val (time, odd1, odd2) = listOf(R.id.title_text, R.id.stake_0_view, R.id.stake_1_view).map { row.findViewById<View>(it)!! }
        val tops = listOf(toolbar, chip, list, time, team1, team2, odd1, odd2).map { at(it)[1] to bottom(it) }
        // The sport's name reads on the toolbar, which the screen paints in the sport's colour.
        var sportName: TextView? = null
        assertTrue("the toolbar names no sport: ${AppRun.texts(toolbar)}", AppRun.waitFor { sportName = AppRun.viewWithText(toolbar, "Football"); sportName != null })
        val bar = (toolbar.background as android.graphics.drawable.ColorDrawable).color
        assertTrue("'Football' ${Integer.toHexString(sportName!!.currentTextColor)} on ${Integer.toHexString(bar)}",
            android.graphics.Color.luminance(sportName!!.currentTextColor) - android.graphics.Color.luminance(bar) > 0.5)
        assertTrue("toolbar, chip, list, time, teams, odds (top to bottom): $tops", bottom(toolbar) in 1..at(chip)[1] && bottom(chip) <= at(list)[1] &&
            at(list)[1] <= at(time)[1] && bottom(time) <= at(team1)[1] && bottom(team1) <= at(team2)[1] && bottom(team2) <= at(odd1)[1] &&
            at(odd1)[1] == at(odd2)[1] && at(odd1)[0] + odd1.width <= at(odd2)[0] && odd1.width > 0 && bottom(odd1) <= 2200)

        AppRun.tap(odd1.findViewById(R.id.value_background_view)!!)
        var dialog: View? = null
        assertTrue("no single bet dialog", AppRun.waitFor { dialog = Windows.dialogView(main, OrdinarBetDialog::class.java); dialog != null })
        assertTrue(AppRun.texts(dialog).toString(), AppRun.texts(dialog).any { it.contains(home) && it.contains(away) })
        AppRun.tap(dialog!!.findViewById<View>(R.id.bet_controller_view_add_to_basket_button)!!.findViewById(R.id.background_view)!!)
        val basket = main.findViewById<BasketFAB>(R.id.main_with_bottom_menu_basket_button)!!
        assertTrue("the basket counts ${basket.count}", AppRun.waitFor { basket.count == 1 })
        AppRun.tapAt(AppRun.viewWithText(list, home)!!)
        assertTrue("the match screen of $home - $away", AppRun.waitFor(20) {
            current().let { it is MatchFragment && AppRun.texts(it.requireView()).containsAll(listOf(home, away)) }
        })
        // Its header, the match not started: the date and "Not started yet" read whole in its middle.
        AppRun.layOut(main.window.decorView, 2200)
        val header = current()!!.requireView().findViewById<View>(R.id.match_toolbar)!!
        val lines = listOf(R.id.match_header_info_middle_top_line, R.id.match_header_info_middle_bottom_line).map { header.findViewById<TextView>(it)!! }
        val linesAt = lines.map { AppRun.frameIn(header, it) }
        assertTrue("${lines.map { "'${it.text.toString().replace('\n', ' ')}'" }} at $linesAt in a header ${header.width}x${header.height}", lines[1].text == "Not started yet" &&
            lines.all { line -> line.text.lines().all { line.paint.measureText(it) <= line.width } } &&
            linesAt.all { Math.abs(it.centerX() - header.width / 2) <= 2 && it.top >= 0 && it.bottom <= header.height })
    }

    private fun rowOf(list: View, view: View) = generateSequence(view) { it.parent as? View }.first { it.parent === list }
}
