package com.welteza.app.ui.searchMatchesFlow

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.welnoRix.MatchFragment
import com.welteza.app.uiCore.widget.SearchView2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * Match search from the home screen's search button: a query that finds matches lists them, one that
 * finds none says so, one too short (under three letters) searches nothing and shows the hint, and a
 * found match's row opens its match.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w360dp-h1600dp")
class SearchMatchesJobTest {

    @After
    fun tearDown() = AppRun.stop()

    private lateinit var main: MainWithBottomMenuActivity

    private fun shown(): List<String> {
        AppRun.layOut(main.window.decorView)
        return AppRun.texts(main)
    }

    private fun type(query: String) {
        // The search screen's own field (the home screen may still be leaving).
        screen().requireView().findViewById<SearchView2>(R.id.search_view)!!.binding.inputField.setText(query)
        AppRun.idle()
    }

    @Test
    fun searchFindsMatchesNoneOrAsksForALongerQuery() {
        val url = AppRun.startServer()
        AppRun.signIn()
        main = AppRun.startMain()
        AppRun.idle()
        AppRun.tap(main.findViewById<View>(R.id.search_button)!!)
        assertTrue(shown().toString(), AppRun.waitFor(10) { "Type at least one word to search." in shown() })
        // The empty field says what it searches.
        val hint = screen().requireView().findViewById<SearchView2>(R.id.search_view)!!.binding.hintText
        assertTrue("hint '${hint.text}' shown ${hint.isShown}", hint.text.toString() == "Search by matches" && hint.isShown)

        // The server's matches for "hill": each found match by its teams.
        val found = AppRun.ask(url, "api/search", """{"lang_id":1,"text":"hill"}""").getAsJsonObject("data")
            .getAsJsonArray("search").map { it.asJsonObject["m"].asString.split(" - ") }
        assertTrue("the server finds matches for \"hill\"", found.isNotEmpty())
        type("hill")
        // The list shows the found matches from the first, as many as the screen holds.
        val listed = { found.count { (a, b) -> shown().windowed(2).any { it == listOf(a, b) } } }
        assertTrue("the found matches $found: ${shown()}", AppRun.waitFor(20) { listed() >= minOf(3, found.size) })
        // On a phone's screen (1080x2200) the list starts under the search bar: its first row, the
        // first sport's header, is not hidden under it.
        AppRun.layOut(main.window.decorView, height = 2200)
        val bar = AppRun.frameIn(main.window.decorView, screen().requireView().findViewById(R.id.toolbar_container)!!)
        val list = screen().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.content_recycler_view)!!
        val first = AppRun.frameIn(main.window.decorView, list.getChildAt(0))
        assertTrue("bar $bar, first row ${AppRun.texts(list.getChildAt(0))} at $first", bar.height() > 0 && first.top >= bar.bottom && first.bottom <= 2200)
        // The sports' headers: the sport's icon beside its name, off the screen's left edge.
        val header = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.sport_name_text_view) != null }
        val (icon, name) = listOf(R.id.sport_image_view, R.id.sport_name_text_view).map { AppRun.frameIn(main.window.decorView, header.findViewById(it)!!) }
        assertTrue("icon $icon, name $name", icon.left >= 8 && icon.right <= name.left && icon.centerY() in name.top..name.bottom)
        // A found match's row takes no empty lines: the older rows' views, which it doesn't fill,
        // are gone but for their first line, which lies on the row's start time, as the top match
        // mark that the holder shows without a word does.
        var row: View = AppRun.viewWithText(list, found[0][0])!!
        while (row.parent !== list) row = row.parent as View
        val blanks = testsupport.Windows.views(row).filter { it is android.widget.TextView && it.text.isBlank() && it.height > 0 && it.id != R.id.match_modern_line_1 && it.id != R.id.top_text_view }
            .map { main.resources.getResourceEntryName(it.id) }
        assertTrue("blank lines $blanks", blanks.isEmpty())

        type("zzzz")
        assertTrue(shown().toString(), AppRun.waitFor(20) { "Nothing was found." in shown() })

        type("hi")
        assertTrue(shown().toString(), AppRun.waitFor(10) { "Type at least one word to search." in shown() })
        assertEquals("no match is listed for a too short query", 0, found.count { (a, b) -> shown().windowed(2).any { it == listOf(a, b) } })

        // A found match's row opens that match's screen.
        type("hill")
        val (home, away) = found[0]
        assertTrue(shown().toString(), AppRun.waitFor(20) { listed() >= 1 && home in shown() })
        AppRun.tapRow(screen().requireView().findViewById(R.id.content_recycler_view)!!, home)
        assertTrue("the match screen of $home - $away: ${shown()}", AppRun.waitFor(20) {
            current() is MatchFragment && AppRun.texts(current()!!.requireView()).containsAll(listOf(home, away))
        })
    }

    private fun current() = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment

    private fun screen() = current() as SearchMatchesFragment
}
