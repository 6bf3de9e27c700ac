package com.welteza.app.ui.liveFlow

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.LiveMatchesNavCmd
import com.welteza.app.ui.common.item.SportItem
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * The live screens: the one the live command opens (the sports with live matches in its tab strip)
 * and the one the bottom menu's live tab opens (the sports' icons in its strip, the chosen sport's
 * name in its toolbar); each shows the first sport's live matches with their odds, and a tap on
 * another sport shows that sport's.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w360dp-h1600dp")
class LiveSportsTest {

    @After
    fun tearDown() = AppRun.stop()

    private lateinit var main: MainWithBottomMenuActivity
    private lateinit var football: List<Pair<String, String>>
    private lateinit var hockey: List<Pair<String, String>>

    private fun start() {
        val url = AppRun.startServer()
        AppRun.signIn()
        main = AppRun.startMain()
        AppRun.idle()
        // Each sport's live matches on the server, by their teams.
        fun live(sportId: Int) = AppRun.ask(url, "api/slice", """{"lang_id":1,"live":1,"sport_id":$sportId}""")
            .getAsJsonArray("data").flatMap { it.asJsonObject.getAsJsonArray("it") }.map { it.asJsonObject }
            .map { it["c1"].asString to it["c2"].asString }
        football = live(1)
        hockey = live(2)
        assertTrue("the server has live football and ice hockey", football.isNotEmpty() && hockey.isNotEmpty())
    }

    private fun shown(): List<String> {
        AppRun.layOut(main.window.decorView)
        return AppRun.texts(main)
    }

    /** The match rows [list] shows, each one's texts. */
    private fun rows(list: Int): List<List<String>> {
        AppRun.layOut(main.window.decorView)
        return main.findViewById<RecyclerView>(list)?.let { l -> (0 until l.childCount).map { AppRun.texts(l.getChildAt(it)) } }.orEmpty()
    }

    private fun shows(list: Int, matches: List<Pair<String, String>>) = rows(list).let { rows ->
        matches.all { (a, b) -> rows.any { a in it && b in it } }
    }

    private fun noneShown(list: Int, matches: List<Pair<String, String>>) = rows(list).let { rows ->
        matches.none { (a, b) -> rows.any { a in it && b in it } }
    }

    /** Each match of the first sport is shown with its odds. */
    private fun assertOdds(list: Int) = assertTrue(rows(list).toString(),
        rows(list).filter { row -> football.any { it.first in row } }.all { row -> row.any { Regex("""\d+\.\d+""").matches(it) } })

    @Test
    fun liveCommandListsTheLiveMatchesOfTheChosenSport() {
        start()
        LiveMatchesNavCmd().execute(main)
        AppRun.idle()

        val sports = { AppRun.layOut(main.window.decorView); AppRun.texts(main.findViewById<RecyclerView>(R.id.sports_recycler_view)) }
        assertTrue("the sports with live matches and football's: ${shown()}", AppRun.waitFor(20) {
            sports().containsAll(listOf("Football", "Ice\nhockey", "Handball")) && shows(R.id.right_list, football)
        })
        assertOdds(R.id.right_list)

        AppRun.tapRow(main.findViewById<RecyclerView>(R.id.sports_recycler_view)!!, "Ice\nhockey")
        assertTrue("ice hockey's live matches $hockey: ${rows(R.id.right_list)}", AppRun.waitFor(20) { shows(R.id.right_list, hockey) })
        assertTrue("no football match stays: ${rows(R.id.right_list)}", noneShown(R.id.right_list, football))
    }

    @Test
    fun bottomMenusLiveTabListsTheLiveMatchesOfTheChosenSport() {
        start()
        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_live)!!)

        val strip = { AppRun.layOut(main.window.decorView); main.findViewById<RecyclerView>(R.id.live_matches_sports_list) }
        // The strip's icons, side by side, each sport's by its name.
        val icons = {
            strip()?.let { list ->
                val items = (list.adapter as FlexibleAdapter).currentList
                (0 until list.childCount).map { list.getChildAt(it) }.filter { it.isShown && it.width > 0 && it.right <= list.width }
                    .associateBy { (items[list.getChildAdapterPosition(it)] as SportItem).sport.name }
            }.orEmpty()
        }
        assertTrue("the sports with live matches ${icons().keys} and football's: ${shown()}", AppRun.waitFor(20) {
            icons().keys.containsAll(listOf("Football", "Ice hockey", "Handball")) && "Football" in shown() && shows(R.id.live_matches_list, football)
        })
        assertOdds(R.id.live_matches_list)
        // The toolbar and the sports' strip stand over the matches, not under their whole list.
        val top = { id: Int -> IntArray(2).also { main.findViewById<View>(id)!!.getLocationInWindow(it) }[1] }
        assertTrue("strip at ${top(R.id.live_matches_sports_list)}, matches at ${top(R.id.live_matches_list)}",
            top(R.id.live_matches_toolbar_container) + main.findViewById<View>(R.id.live_matches_toolbar_container)!!.height <= top(R.id.live_matches_sports_list) &&
                top(R.id.live_matches_sports_list) + strip()!!.height <= top(R.id.live_matches_list))

        AppRun.tap(icons().getValue("Ice hockey"))
        assertTrue("ice hockey's live matches $hockey: ${shown()}", AppRun.waitFor(20) { "Ice hockey" in shown() && shows(R.id.live_matches_list, hockey) })
        assertTrue("no football match stays: ${rows(R.id.live_matches_list)}", noneShown(R.id.live_matches_list, football))
    }
}
