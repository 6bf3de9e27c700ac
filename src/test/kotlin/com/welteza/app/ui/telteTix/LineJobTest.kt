package com.welteza.app.ui.telteTix

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.LineNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.talleNixFlow.TalleNixFragment
import com.welteza.app.ui.telteTix.matches.MatchesTabsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testsupport.AppRun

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
    fun lineTabOpensASportsChampionshipAndItsMatches() {
        start()
        val (champs, matches) = footballLine()
        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_line)!!)
        assertTrue(shown().toString(), AppRun.waitFor(20) { "Football" in shown() && "Handball" in shown() })

        AppRun.tap(clickableAncestor(AppRun.viewWithText(main.window.decorView, "Football")!!))
        assertTrue("football's championships $champs: ${shown()}", AppRun.waitFor(20) { champs[0] in shown() })

        AppRun.tap(clickableAncestor(AppRun.viewWithText(main.window.decorView, champs[0])!!))
        assertTrue("${champs[0]}'s matches $matches: ${shown()}", AppRun.waitFor(20) { showsMatches(matches) })
        assertEquals(MatchesTabsFragment::class.java, current()!!.javaClass)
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

        AppRun.tapRow(main.findViewById(R.id.content_recycler_view)!!, "Football")
        assertTrue("football's championships $champs: ${shown()}", AppRun.waitFor(20) { champs[0] in shown() })

        AppRun.tapRow(main.findViewById(R.id.content_recycler_view)!!, champs[0])
        assertTrue("${champs[0]}'s matches $matches: ${shown()}", AppRun.waitFor(20) { showsMatches(matches) })
        assertEquals(TalleNixFragment::class.java, current()!!.javaClass)
    }

    private fun current() = main.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    private fun clickableAncestor(view: View): View = if (view.hasOnClickListeners()) view else clickableAncestor(view.parent as View)
}
