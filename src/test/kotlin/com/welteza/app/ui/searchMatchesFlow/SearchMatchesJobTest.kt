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

        // The server's matches for "hill": each found match by its teams.
        val found = AppRun.ask(url, "api/search", """{"lang_id":1,"text":"hill"}""").getAsJsonObject("data")
            .getAsJsonArray("search").map { it.asJsonObject["m"].asString.split(" - ") }
        assertTrue("the server finds matches for \"hill\"", found.isNotEmpty())
        type("hill")
        // The list shows the found matches from the first, as many as the screen holds.
        val listed = { found.count { (a, b) -> shown().windowed(2).any { it == listOf(a, b) } } }
        assertTrue("the found matches $found: ${shown()}", AppRun.waitFor(20) { listed() >= minOf(3, found.size) })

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
