package com.welteza.app.ui.liveFlow

import android.view.View
import android.widget.TextView
import android.widget.ImageView
import app.domain.auth.FavouritesRepository
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.FavouriteMatches
import org.koin.core.context.GlobalContext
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
import org.robolectric.annotation.GraphicsMode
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
    private lateinit var url: String

    private fun start() {
        url = AppRun.startServer()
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the strip's two-line names are measured
    fun liveCommandListsTheLiveMatchesOfTheChosenSport() {
        start()
        LiveMatchesNavCmd().execute(main)
        AppRun.idle()

        val sports = { AppRun.layOut(main.window.decorView); AppRun.texts(main.findViewById<RecyclerView>(R.id.sports_recycler_view)) }
        assertTrue("the sports with live matches and football's: ${shown()}", AppRun.waitFor(20) {
            sports().containsAll(listOf("Football", "Ice\nhockey", "Handball")) && shows(R.id.right_list, football)
        })
        assertOdds(R.id.right_list)
        // On a phone's screen (1080x2200) the strip's sport names read whole and light on the
        // strip's colour; the filters' reset button has its picture.
        AppRun.layOut(main.window.decorView, height = 2200)
        val strip = main.findViewById<RecyclerView>(R.id.sports_recycler_view)!!
        val stripColour = (strip.background as android.graphics.drawable.ColorDrawable).color
        val hockeyName = AppRun.viewWithText(strip, "Ice\nhockey")!!
        val frame = { v: View -> AppRun.frameIn(main.window.decorView, v) }
        assertTrue("'Ice hockey' ${Integer.toHexString(hockeyName.currentTextColor)} on ${Integer.toHexString(stripColour)} at ${frame(hockeyName)} (text ${hockeyName.layout.height} high) in ${frame(strip)}",
            android.graphics.Color.luminance(hockeyName.currentTextColor) - android.graphics.Color.luminance(stripColour) > 0.5 &&
                hockeyName.layout.height <= hockeyName.height && frame(hockeyName).bottom <= frame(strip).bottom)
        // The toolbar's "Live" reads white on the bar, clear of the screen's edge.
        val liveTitle = testsupport.Windows.views(main.window.decorView).first { it.id == R.id.title_text_view && (it as TextView).text.toString() == "Live" } as TextView
        val liveBar = generateSequence(liveTitle as View) { it.parent as? View }.first { it.id == R.id.toolbar_container }
        val barColour = (liveBar.background as android.graphics.drawable.ColorDrawable).color
        assertTrue("'${liveTitle.text}' ${Integer.toHexString(liveTitle.currentTextColor)} on ${Integer.toHexString(barColour)} at ${frame(liveTitle)}",
            liveTitle.text.toString() == "Live" && android.graphics.Color.luminance(liveTitle.currentTextColor) - android.graphics.Color.luminance(barColour) > 0.5 && frame(liveTitle).left >= 8)
        val reset = main.findViewById<View>(R.id.reset_filters_button)!!.findViewById<ImageView>(R.id.left_icon_image_view)!!
        assertTrue("reset ${reset.isShown} ${reset.drawable}", reset.isShown && reset.drawable != null && reset.width > 0)

        AppRun.tapRow(main.findViewById<RecyclerView>(R.id.sports_recycler_view)!!, "Ice\nhockey")
        assertTrue("ice hockey's live matches $hockey: ${rows(R.id.right_list)}", AppRun.waitFor(20) { shows(R.id.right_list, hockey) })
        assertTrue("no football match stays: ${rows(R.id.right_list)}", noneShown(R.id.right_list, football))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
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
        // A match row holds no empty line (the newer rows' views that this row kind doesn't fill).
        AppRun.layOut(main.window.decorView, height = 2200)
        var matchRow: View = AppRun.viewWithText(main.findViewById(R.id.live_matches_list)!!, football.first().first)!!
        while (matchRow.parent !is RecyclerView) matchRow = matchRow.parent as View
        val blanks = testsupport.Windows.views(matchRow).filter { it is android.widget.TextView && it.text.isBlank() && it.height > 0 }
            .map { main.resources.getResourceEntryName(it.id) }
        assertTrue("blank lines $blanks", blanks.isEmpty())
        // An odd taken out of play (a suspended match, a bet slip request on its way) stays readable, only paler.
        val odd = matchRow.findViewById<android.widget.TextView>(R.id.stake_value)!!
        val disabledColour = odd.textColors.getColorForState(intArrayOf(-android.R.attr.state_enabled), 0)
        assertTrue("the odd's colour while disabled ${Integer.toHexString(disabledColour)}", disabledColour ushr 24 >= 0x99)
        // The toolbar and the sports' strip stand over the matches, not under their whole list.
        val top = { id: Int -> IntArray(2).also { main.findViewById<View>(id)!!.getLocationInWindow(it) }[1] }
        assertTrue("strip at ${top(R.id.live_matches_sports_list)}, matches at ${top(R.id.live_matches_list)}",
            top(R.id.live_matches_toolbar_container) + main.findViewById<View>(R.id.live_matches_toolbar_container)!!.height <= top(R.id.live_matches_sports_list) &&
                top(R.id.live_matches_sports_list) + strip()!!.height <= top(R.id.live_matches_list))
        // The toolbar's title, the chosen sport, reads light on the bar, in from its edge and clear of its buttons.
        val liveBar = main.findViewById<View>(R.id.live_matches_toolbar_container)!!
        val sportTitle = AppRun.viewWithText(liveBar, "Football")!!
        val (titleAt, searchAt) = listOf(sportTitle, liveBar.findViewById<View>(R.id.search_view)!!).map { AppRun.frameIn(liveBar, it) }
        val barColour = generateSequence(sportTitle as View) { it.parent as? View }.firstNotNullOf { it.background }
            .let { (it as? android.graphics.drawable.ColorDrawable)?.color ?: (it as? com.google.android.material.shape.MaterialShapeDrawable)?.fillColor?.defaultColor }
        assertTrue("'Football' ${Integer.toHexString(sportTitle.currentTextColor)} on ${barColour?.let { Integer.toHexString(it) }} at $titleAt, search at $searchAt",
            barColour != null && android.graphics.Color.luminance(sportTitle.currentTextColor) - android.graphics.Color.luminance(barColour) > 0.5 &&
                titleAt.left >= 8 * main.resources.displayMetrics.density && titleAt.right <= searchAt.left && titleAt.top >= 0 && titleAt.bottom <= liveBar.height)

        // A football match's star, drawn on its row, adds the match to the account's favourites
        // at the server; a second tap removes it.
        val home = football.first().first
        val star = {
            AppRun.layOut(main.window.decorView)
            var row: View = AppRun.viewWithText(main.findViewById(R.id.live_matches_list)!!, home)!!
            while (row.parent !is RecyclerView) row = row.parent as View
            row.findViewById<ImageView>(R.id.favourite_image_view)!!
        }
        val nameAt = AppRun.frameIn(main.window.decorView, AppRun.viewWithText(main.findViewById(R.id.live_matches_list)!!, home)!!)
        val starAt = AppRun.frameIn(main.window.decorView, star())
        assertTrue("the star ${star().isShown} ${star().drawable} at $starAt, $home at $nameAt",
            star().isShown && star().drawable != null && star().width > 0 && !android.graphics.Rect.intersects(starAt, nameAt))
        val session = GlobalContext.get().get<OlimpAppEnvironment>().user()!!.session
        val favourites = { AppRun.ask(url, "api/user/favorites/matches", """{"lang_id":1,"session":"$session"}""").toString() }
        val entry = { GlobalContext.get().get<FavouritesRepository>().getEntries()?.firstOrNull { home in it.data.match.name } }
        AppRun.tap(star())
        assertTrue("$home starred: ${favourites()}", AppRun.waitFor(20) { home in favourites() && entry()?.state == FavouriteMatches.State.REAL })
        assertTrue("the star shows it added", star().isSelected)
        AppRun.tap(star())
        assertTrue("$home no longer starred: ${favourites()}", AppRun.waitFor(20) { home !in favourites() && entry() == null })

        AppRun.tap(icons().getValue("Ice hockey"))
        assertTrue("ice hockey's live matches $hockey: ${shown()}", AppRun.waitFor(20) { "Ice hockey" in shown() && shows(R.id.live_matches_list, hockey) })
        assertTrue("no football match stays: ${rows(R.id.live_matches_list)}", noneShown(R.id.live_matches_list, football))
    }
}
