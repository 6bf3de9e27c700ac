package com.welteza.app.ui.liveFlow

import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.LiveMatchesNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * The live screen as the live command opens it: the sports with live matches in its tab strip, the
 * first sport's live matches with their odds, and a tap on another sport shows that sport's.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w360dp-h1600dp")
class LiveSportsTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun liveCommandListsTheLiveMatchesOfTheChosenSport() {
        val url = AppRun.startServer()
        AppRun.signIn()
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java).setup().visible().get()
        AppRun.idle()

        LiveMatchesNavCmd().execute(main)
        AppRun.idle()

        // Each sport's live matches on the server, by their teams.
        fun live(sportId: Int) = AppRun.ask(url, "api/slice", """{"lang_id":1,"live":1,"sport_id":$sportId}""")
            .getAsJsonArray("data").flatMap { it.asJsonObject.getAsJsonArray("it") }.map { it.asJsonObject }
            .map { it["c1"].asString to it["c2"].asString }
        val football = live(1)
        val hockey = live(2)
        assertTrue("the server has live football and ice hockey", football.isNotEmpty() && hockey.isNotEmpty())

        val sports = { AppRun.layOut(main.window.decorView); AppRun.texts(main.findViewById<RecyclerView>(R.id.sports_recycler_view)) }
        // The shown match rows, each one's texts.
        val rows = {
            AppRun.layOut(main.window.decorView)
            main.findViewById<RecyclerView>(R.id.right_list)?.let { list -> (0 until list.childCount).map { AppRun.texts(list.getChildAt(it)) } }.orEmpty()
        }
        val shows = { match: Pair<String, String> -> rows().any { match.first in it && match.second in it } }
        assertTrue("the sports with live matches and football's: ${AppRun.texts(main)}", AppRun.waitFor(20) {
            sports().containsAll(listOf("Football", "Ice\nhockey", "Handball")) && football.all(shows)
        })
        // Each match is shown with its odds.
        assertTrue(rows().toString(), rows().filter { row -> football.any { it.first in row } }.all { row -> row.any { Regex("""\d+\.\d+""").matches(it) } })

        AppRun.tapRow(main.findViewById<RecyclerView>(R.id.sports_recycler_view)!!, "Ice\nhockey")
        assertTrue("ice hockey's live matches $hockey: ${rows()}", AppRun.waitFor(20) { hockey.all(shows) })
        assertFalse("no football match stays: ${rows()}", football.any(shows))
    }
}
