package com.welteza.app.ui.brireMexFlow

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.main.items.MainBannerRectangleItem
import app.topmatches.BannerListHolder
import app.topmatches.TopMatchViewHolder2
import com.welteza.app.kz.R
import com.welteza.app.ui.basketFlow.BasketDialog
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.stakeFlow.ordinarBet.OrdinarBetDialog
import com.welteza.app.ui.welnoRix.MatchFragment
import peldaBex.SelectSportDialog
import com.welteza.app.uiCore.widget.BasketFAB
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testsupport.AppRun
import testsupport.Windows

/**
 * The home feed, the main activity's first screen: the top matches of the server's feed with their
 * odds, and its banners.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w360dp-h1600dp")
class HomeFeedTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun homeShowsTheFeedsTopMatchesAndBanners() {
        val url = AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.startMain()

        // The server's top matches by their teams, each with its odds' values.
        val top = AppRun.ask(url, "api/mobile/main/top").getAsJsonArray("data").map { it.asJsonObject }
            .associate { "${it["c1"].asString} ${it["c2"].asString}" to it.getAsJsonArray("odds").map { o -> BigDecimal(o.asJsonObject["v"].asString) } }

        lateinit var list: RecyclerView
        val rows = { list.children().filter { list.getChildViewHolder(it) is TopMatchViewHolder2 }.map { AppRun.texts(it) } }
        assertTrue("the home feed shows top matches: ${AppRun.texts(main)}", AppRun.waitFor(20) {
            list = main.findViewById(R.id.content_recycler_view) ?: return@waitFor false
            rows().size >= 3
        })
        assertTrue(AppRun.texts(main).toString(), "Top matches" in AppRun.texts(main))
        for (row in rows()) {
            // A row: its start, the two teams, then each odd's value and name (1, X, 2).
            val odds = top["${row[1]} ${row[2]}"]
            assertTrue("$row is one of the server's top matches ${top.keys}", odds != null)
            val shown = row.drop(3).filter { '.' in it }.map { BigDecimal(it) }
            assertTrue("$row shows odds", shown.isNotEmpty())
            assertTrue("$row shows the match's odds $odds", shown.all { v -> odds!!.any { it.compareTo(v) == 0 } })
        }

        // The banners' strip holds the server's banners that the feed shows, each with its link.
        val banners = AppRun.ask(url, "api/banners").getAsJsonArray("data").map { it.asJsonObject }
            .associate { it["id"].asString to it["link"].asString }
        val strip = list.children().map { list.getChildViewHolder(it) }.filterIsInstance<BannerListHolder<*, *>>()
            .map { it.recycler.adapter as app.briremex.ViewIdHolder }.first { it.itemCount > 0 }
        val shownBanners = strip.differ.readOnlyList.filterIsInstance<MainBannerRectangleItem>().map { it.banner }
        assertTrue("banners are shown", shownBanners.isNotEmpty())
        for (banner in shownBanners) assertEquals(banners[banner.id], banner.link?.valueString)
    }

    /** The first top match row of the home feed, once shown. */
    private fun topMatchRow(main: MainWithBottomMenuActivity): View {
        var row: View? = null
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(20) {
            AppRun.layOut(main.window.decorView)
            val list = main.findViewById<RecyclerView>(R.id.content_recycler_view) ?: return@waitFor false
            row = list.children().firstOrNull { list.getChildViewHolder(it) is TopMatchViewHolder2 }
            row != null
        })
        return row!!
    }

    private fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]

    /**
     * A tap on a top match row, on its teams (which stand one under the other), opens that match's
     * screen.
     */
    @Test
    fun aTopMatchRowOpensItsMatch() {
        AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.startMain()
        val row = topMatchRow(main)
        val (home, away) = AppRun.texts(row).subList(1, 3)
        val homeView = AppRun.viewWithText(row, home)!!
        assertTrue("$home stands over $away", top(homeView) + homeView.height <= top(AppRun.viewWithText(row, away)!!))
        AppRun.tapAt(homeView)
        assertTrue("the match screen of $home - $away", AppRun.waitFor(20) {
            AppRun.shownScreen(main).let { it is MatchFragment && AppRun.texts(it.requireView()).containsAll(listOf(home, away)) }
        })
    }

    /**
     * The feed's filter chips are drawn in their strip; "Sport type" opens the sport choice, and the
     * sport chosen there names the chip and leaves only that sport's top matches.
     */
    @Test
    fun theSportChipLeavesTheChosenSportsTopMatches() {
        val url = AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.startMain()
        val hockey = AppRun.ask(url, "api/mobile/main/top").getAsJsonArray("data").map { it.asJsonObject }
            .filter { it["sport_name"].asString == "Ice hockey" }.map { listOf(it["c1"].asString, it["c2"].asString) }
        topMatchRow(main)
        // On a phone's screen (1080x2200) the "Top matches" header is one line, off the left edge:
        // its info (empty here) stands on the title's line, not under it.
        AppRun.layOut(main.window.decorView, height = 2200)
        val header = AppRun.viewWithText(main.window.decorView, "Top matches")!!
        val (title, info) = listOf(header, (header.parent as View).findViewById<View>(R.id.info_text_view)!!).map { AppRun.frameIn(main.window.decorView, it) }
        assertTrue("title $title, info $info", title.left >= 8 && info.centerY() in title.top..title.bottom)
        // The chip stands in the strip, drawn with a size (not pushed out of it).
        val sport = AppRun.viewWithText(main.window.decorView, "Sport type")
        assertTrue("the sport chip is drawn: ${AppRun.texts(main)}", sport != null && sport.isShown && sport.width > 0 && sport.height > 0)

        AppRun.tapAt(sport!!)
        var choice: View? = null
        assertTrue("the sport choice", AppRun.waitFor { choice = Windows.dialogView(main, SelectSportDialog::class.java); choice != null })
        // On a phone's screen: the sheet has its ground, its header says what its tap does and its
        // close icon is drawn; each sport's icon stands beside its name.
        AppRun.layOut(choice!!, height = 2200)
        val sheetTitle = choice!!.findViewById<android.widget.TextView>(R.id.title_text)!!
        val close = choice!!.findViewById<android.widget.ImageView>(R.id.header_image)!!
        val (icon, name) = AppRun.viewWithText(choice!!, "Ice hockey")!!.let { listOf((it.parent as View).findViewById<View>(R.id.sport_image_view)!!, it) }
            .map { AppRun.frameIn(choice!!, it) }
        assertTrue("ground ${(sheetTitle.parent as View).background}, title '${sheetTitle.text}', close ${close.drawable}, icon $icon, name $name",
            (sheetTitle.parent as View).background != null && sheetTitle.text == "All sports" && close.drawable != null && icon.right <= name.left && name.centerY() in icon.top..icon.bottom)
        AppRun.tapText(choice!!, "Ice hockey")
        val rows = {
            AppRun.layOut(main.window.decorView)
            val list = main.findViewById<RecyclerView>(R.id.content_recycler_view)!!
            list.children().filter { list.getChildViewHolder(it) is TopMatchViewHolder2 }.map { AppRun.texts(it).subList(1, 3) }
        }
        assertTrue("only ice hockey's top matches $hockey: ${rows()}", AppRun.waitFor(20) {
            "Ice hockey" in AppRun.texts(main) && rows().isNotEmpty() && hockey.containsAll(rows())
        })
    }

    /**
     * A tap on the first odd of a top match opens the single bet dialog with that match, as on the
     * live list; its "Add to bet slip" puts the stake in the coupon: the basket button counts 1,
     * and its tap opens the coupon with that match.
     */
    @Test
    fun anOddOfATopMatchOpensTheSingleBetDialog() {
        AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.startMain()
        val row: View? = topMatchRow(main)
        val teams = AppRun.texts(row).subList(1, 3)
        AppRun.tap(row!!.findViewById(R.id.stake_left_value_background_view)!!)

        var dialog: View? = null
        assertTrue("no single bet dialog", AppRun.waitFor { dialog = Windows.dialogView(main, OrdinarBetDialog::class.java); dialog != null })
        assertTrue(AppRun.texts(dialog).toString(), AppRun.texts(dialog).any { it.contains(teams[0]) && it.contains(teams[1]) })
        AppRun.layOut(dialog!!, height = 2200)
        val shown = listOf(R.id.ordinar_match_name_text_view, R.id.amount_edit_text, R.id.bet_controller_view_make_bet_button)
            .map { dialog!!.findViewById<View>(it)!! }.map { IntArray(2).also(it::getLocationOnScreen)[1] + it.height }
        assertTrue("bottoms of teams, amount, place-bet: $shown", shown.all { it in 1..2200 })
        AppRun.tap(dialog!!.findViewById<View>(R.id.bet_controller_view_add_to_basket_button)!!.findViewById(R.id.background_view)!!)
        val basket = main.findViewById<BasketFAB>(R.id.main_with_bottom_menu_basket_button)!!
        assertTrue("count ${basket.count}", AppRun.waitFor { basket.count == 1 && basket.visibility == View.VISIBLE })
        AppRun.tap(basket)
        var coupon: View? = null
        assertTrue("the bet slip button opens no coupon", AppRun.waitFor { coupon = Windows.dialogView(main, BasketDialog::class.java); coupon != null })
        assertTrue(AppRun.texts(coupon).toString(), AppRun.texts(coupon).any { it.contains(teams[0]) && it.contains(teams[1]) })
    }

    /**
     * The server's live top matches follow each championship's first four rows: "Show more" under
     * each championship shows the rest of its top matches, the live ones among them.
     */
    @Test
    fun showMoreShowsTheFeedsLiveTopMatches() {
        val url = AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.startMain()
        val live = AppRun.ask(url, "api/mobile/main/top").getAsJsonArray("data").map { it.asJsonObject }
            .filter { it["is_live"].asString == "1" }.map { listOf(it["c1"].asString, it["c2"].asString) }
        topMatchRow(main)
        val list = main.findViewById<RecyclerView>(R.id.content_recycler_view)!!
        val rows = {
            AppRun.layOut(main.window.decorView, 16000)
            list.children().filter { list.getChildViewHolder(it) is TopMatchViewHolder2 }.map { AppRun.texts(it).subList(1, 3) }
        }
        while (true) {
            rows()
            val more = AppRun.viewWithText(list, "Show more") ?: break
            AppRun.tapAt(more)
            assertTrue(AppRun.waitFor { rows(); more.text.toString() == "Hide" })
        }
        assertTrue("the live top matches $live: ${rows()}", live.isNotEmpty() && rows().containsAll(live))
    }

    private fun RecyclerView.children() = (0 until childCount).map { getChildAt(it) }
}
