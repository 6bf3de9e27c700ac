package com.welteza.app.ui.brireMexFlow

import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.main.items.MainBannerRectangleItem
import app.topmatches.BannerListHolder
import app.topmatches.TopMatchViewHolder2
import com.welteza.app.kz.R
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testsupport.AppRun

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
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java).setup().visible().get()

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

    private fun RecyclerView.children() = (0 until childCount).map { getChildAt(it) }
}
