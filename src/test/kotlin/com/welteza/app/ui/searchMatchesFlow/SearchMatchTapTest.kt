package com.welteza.app.ui.searchMatchesFlow

import adapter.BaseListAdapter
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.match.list.MatchItemDelegate
import com.welteza.app.kz.R
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.SearchMatchesNavCmd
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
 * The match search as the line's search button opens it: a typed query lists the local server's
 * matches, and a tap on one opens that match's screen.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class SearchMatchTapTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun tappedSearchResultOpensItsMatch() {
        AppRun.startServer()
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java).setup().visible().get()
        AppRun.idle()
        SearchMatchesNavCmd(Screen.LINE_SPORTS, true, true).execute(main)
        AppRun.idle()
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val search = host.childFragmentManager.fragments.last() as SearchMatchesFragment

        search.requireView().findViewById<SearchView2>(R.id.search_view).binding.inputField.setText("Premier")
        val list = search.requireView().findViewById<RecyclerView>(R.id.content_recycler_view)
        val rows = list.adapter as BaseListAdapter
        assertTrue(AppRun.waitFor(20) { rows.currentList.any { it is MatchItemDelegate<*> } })
        val match = rows.currentList.filterIsInstance<MatchItemDelegate<*>>().first().match
        var row: View? = null
        AppRun.waitFor(20) {
            AppRun.layOut(list)
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { match.team1Name in AppRun.texts(it) }
            row != null
        }
        AppRun.tap(row!!.findViewById(R.id.inner_layout))

        var shown: Any? = null
        AppRun.waitFor(20) { shown = host.childFragmentManager.fragments.lastOrNull(); shown is MatchFragment }
        assertTrue(shown.toString(), shown is MatchFragment)
        assertEquals(match.id, (shown as MatchFragment).matchId())
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(20) { match.team1Name in AppRun.texts(main) })
    }
}
