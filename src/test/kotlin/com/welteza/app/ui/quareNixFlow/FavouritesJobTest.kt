package com.welteza.app.ui.quareNixFlow

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.repository.impl.FavouriteMatchesRepositoryImpl
import com.welteza.app.kz.R
import com.welteza.app.model.FavouritesObserver
import com.welteza.app.model.navCmd.LiveMatchesNavCmd
import com.welteza.app.model.navCmd.FavouriteMatchesNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testsupport.AppRun
import testsupport.Windows

/**
 * Favourites while signed in: the star of a live football and a live ice hockey match adds each;
 * the favourites screen lists both on its all sports tab (and each on its sport's tab); the star
 * on the favourites screen removes one, which leaves the list and the server's favourites.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w360dp-h1600dp")
class FavouritesJobTest {

    @After
    fun tearDown() = AppRun.stop()

    private lateinit var main: MainWithBottomMenuActivity

    private fun shown(): List<String> {
        AppRun.layOut(main.window.decorView)
        return AppRun.texts(main)
    }

    /** The star in the row of the match with [team]. */
    private fun star(team: String): View {
        var row: View = AppRun.viewWithText(main.window.decorView, team)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        return row.findViewById(R.id.favourite_image_view)!!
    }

    @Test
    fun starredMatchesAreListedAndOneIsRemoved() {
        val url = AppRun.startServer()
        AppRun.signIn()
        main = AppRun.startMain()
        AppRun.idle()

        fun firstLive(sportId: Int) = AppRun.ask(url, "api/slice", """{"lang_id":1,"live":1,"sport_id":$sportId}""").getAsJsonArray("data")
            .flatMap { it.asJsonObject.getAsJsonArray("it") }.map { it.asJsonObject }.first().let { it["c1"].asString to it["c2"].asString }
        val football = firstLive(1)
        val hockey = firstLive(2)

        LiveMatchesNavCmd().execute(main)
        assertTrue(shown().toString(), AppRun.waitFor(20) { football.first in shown() })
        AppRun.tap(star(football.first))
        AppRun.tapRow(main.findViewById<RecyclerView>(R.id.sports_recycler_view)!!, "Ice\nhockey")
        assertTrue(shown().toString(), AppRun.waitFor(20) { hockey.first in shown() })
        AppRun.tap(star(hockey.first))

        FavouriteMatchesNavCmd().execute(main)
        val listed = { pair: Pair<String, String> -> shown().windowed(2).any { it == pair.toList() } }
        assertTrue("both favourites on the all sports tab: ${shown()}", AppRun.waitFor(20) { listed(football) && listed(hockey) })
        assertTrue(shown().toString(), shown().containsAll(listOf("All", "Football", "Ice hockey")))
        // With all sports chosen (the default colours), the toolbar's and the strip's white words
        // read on their ground.
        run {
            AppRun.layOut(main.window.decorView, height = 2200)
            val page = AppRun.shownScreen(main)!!.requireView()
            val grounds = listOf(R.id.toolbar_container, R.id.sports_recycler_view).map { (page.findViewById<View>(it)!!.background as? ColorDrawable)?.color }
            val words = listOf("Favourites", "All").map { AppRun.viewWithText(page, it)!!.currentTextColor }
            assertTrue("${words.map { Integer.toHexString(it) }} on ${grounds.map { it?.let { c -> Integer.toHexString(c) } }}",
                grounds.zip(words).all { (ground, word) -> ground != null && Color.luminance(word) - Color.luminance(ground) > 0.5 })
        }
        // On a phone's screen: the toolbar, the sports strip under it, then the matches' rows, on the screen.
        AppRun.layOut(main.window.decorView, height = 2200)
        val screen = AppRun.shownScreen(main)!!.requireView()
        val (toolbar, sports) = listOf(R.id.toolbar_container, R.id.sports_recycler_view).map { AppRun.span(screen.findViewById(it)!!) }
        val row = AppRun.span(AppRun.viewWithText(screen, football.first)!!)
        assertTrue("toolbar $toolbar, sports $sports, row $row", toolbar.last <= sports.first && sports.last <= row.first && row.last <= 2200)
        // The toolbar names the screen and its delete button is drawn.
        val bar = screen.findViewById<View>(R.id.toolbar_container)!!
        assertTrue("toolbar ${AppRun.texts(bar)}, delete ${bar.findViewById<View>(R.id.delete_button)!!.background}",
            "Favourites" in AppRun.texts(bar) && bar.findViewById<View>(R.id.delete_button)!!.background != null)
        // The strip: each sport's icon over its name, where a tap chooses it; the sports' settings button after them, drawn.
        val strip = screen.findViewById<RecyclerView>(R.id.sports_recycler_view)!!
        val chip = AppRun.viewWithText(strip, "Ice\nhockey")!!
        val (icon, name) = listOf((chip.parent as View).findViewById<View>(R.id.sport_image_view), chip).map { AppRun.span(it) }
        val settings = strip.getChildAt(strip.childCount - 1)
        assertTrue("icon $icon, name $name, settings ${settings.width}x${settings.height}", icon.first < icon.last && icon.last <= name.first && settings.width in 1..500 && settings.height > 0)
        AppRun.tapAt(chip)
        assertTrue(AppRun.waitFor { AppRun.viewWithText(strip, "Ice\nhockey")!!.isActivated })
        AppRun.tapAt(AppRun.viewWithText(strip, "All")!!)
        assertTrue(AppRun.waitFor { AppRun.viewWithText(strip, "All")!!.isActivated && listed(football) })

        AppRun.tap(star(football.first))
        assertTrue("the removed match leaves the list: ${shown()}", AppRun.waitFor(20) { !listed(football) && listed(hockey) })
        // The server's favourites follow.
        val kept = { AppRun.ask(url, "api/user/favorites/matches", """{"lang_id":1,"session":"${sessionOf()}"}""").toString() }
        assertTrue(kept(), AppRun.waitFor(20) { football.first !in kept() })
        assertTrue(kept(), hockey.first in kept())
    }

    @Test
    fun theOthersTabsFavouritesRowListsTheAccountsFavourites() {
        val url = AppRun.startServer()
        AppRun.serveSettings(url, "MenuSettings", """{"logged_in": ["line", "favourites", "settings"]}""")
        val live = AppRun.ask(url, "api/slice", """{"lang_id":1,"live":1,"sport_id":1}""").getAsJsonArray("data")
            .flatMap { it.asJsonObject.getAsJsonArray("it") }.map { it.asJsonObject }
        val (match, starred) = live
        // A match the account starred before (on another device).
        AppRun.ask(url, "api/mobile/subscriptions/matches", """{"login":"100001","match_id":${match["id"]},"type":"match"}""")
        AppRun.signIn()
        main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) as MainWithBottomMenuActivity
        AppRun.networkUp()

        // The home feed's Favourites card of that match: the sport, "Live" and the time on its top
        // line, team 1 under them and team 2 under team 1.
        val card = {
            Windows.views(main.window.decorView).firstOrNull { it.id == R.id.team_1_name_text_view && (it as TextView).text.toString() == match["c1"].asString }
                ?.let { team -> generateSequence(team) { it.parent as? View }.first { it is CardView } }
        }
        assertTrue(shown().toString(), AppRun.waitFor(20) { card() != null })
        AppRun.layOut(main.window.decorView, height = 2200)
        val (date, team1, team2, liveLabel) = listOf(R.id.date_text_view, R.id.team_1_name_text_view, R.id.team_2_name_text_view, R.id.live_label_text_view)
            .map { card()!!.findViewById<TextView>(it)!! }
        val at = listOf(date, team1, team2).map { AppRun.frameIn(card()!!, it) }
        assertTrue("date ${at[0]}, team 1 ${at[1]}, team 2 ${at[2]}, live '${liveLabel.text}' ${liveLabel.isShown}",
            at[0].bottom <= at[1].top && at[1].bottom <= at[2].top && (!liveLabel.isShown || liveLabel.text.toString() == "Live" && AppRun.frameIn(card()!!, liveLabel).right <= at[0].left))

        // Another live match the user stars on the Live tab (its star sends /api/user/favorites).
        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_live)!!)
        assertTrue(shown().toString(), AppRun.waitFor(20) { starred["c1"].asString in shown() })
        AppRun.tap(star(starred["c1"].asString))
        val kept = { AppRun.ask(url, "api/user/favorites/matches", """{"lang_id":1,"session":"${sessionOf()}"}""").toString() }
        assertTrue(kept(), AppRun.waitFor(20) { starred["c1"].asString in kept() })

        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_others)!!)
        assertTrue(shown().toString(), AppRun.waitFor { "Favourites" in shown() })
        AppRun.tapText(main.window.decorView, "Favourites")

        assertTrue(shown().toString(), AppRun.waitFor(20) { "${match["c1"].asString} - ${match["c2"].asString}" in shown() })
        // The match starred on the Live tab is named too, as the one starred through the subscriptions.
        assertTrue(shown().toString(), AppRun.waitFor(20) { "${starred["c1"].asString} - ${starred["c2"].asString}" in shown() })
        assertTrue(shown().toString(), "Error" !in shown())
        // On a phone's screen: the toolbar on top, the list under it down to the foot, the match's row on the screen.
        val screen = AppRun.shownScreen(main)!!.requireView().also { AppRun.layOut(it, height = 2200) }
        val (bar, list) = listOf(R.id.favourites_toolbar_container, R.id.favourites_list).map { AppRun.frameIn(screen, screen.findViewById(it)!!) }
        val row = AppRun.frameIn(screen, AppRun.viewWithText(screen, "${match["c1"].asString} - ${match["c2"].asString}")!!)
        assertTrue("$bar $list $row", bar.top == 0 && bar.height() in 1..200 && bar.bottom <= list.top && list.bottom == 2200 && row.top >= list.top && row.bottom <= 2200)
    }

    /** The main screen has the favourites refreshed while it shows, and no longer once the user leaves it. */
    @Test
    fun theMainScreenWatchesTheFavouritesWhileItShows() {
        AppRun.startServer()
        AppRun.signIn()
        val screen = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java).setup().visible()
        AppRun.pastSplash(screen.get())
        val favourites = org.koin.core.context.GlobalContext.get().get<FavouriteMatchesRepositoryImpl>()
        val watchers = { (FavouriteMatchesRepositoryImpl::class.java.getDeclaredField("observers").apply { isAccessible = true }.get(favourites) as List<*>).toList() }
        assertTrue("shown: ${watchers()}", watchers().any { it is FavouritesObserver.Rarely })
        screen.pause().stop()
        AppRun.idle()
        assertTrue("left: ${watchers()}", watchers().isEmpty())
    }

    private fun sessionOf(): String = org.koin.core.context.GlobalContext.get()
        .get<com.welteza.app.model.OlimpAppEnvironment>().user()!!.session
}
