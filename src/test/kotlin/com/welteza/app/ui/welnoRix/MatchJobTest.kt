package com.welteza.app.ui.welnoRix

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.leaderboard.contract.ServiceProvider
import app.storage.CustomApiUrlStorage
import com.sun.net.httpserver.HttpServer
import com.welteza.app.kz.R
import com.welteza.app.model.ConfigSettings
import com.welteza.app.model.CustomApiUrl
import com.welteza.app.model.navCmd.LiveMatchesNavCmd
import com.welteza.app.storage.ConfigSettingsStorage
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.welnoRix.pageFragment.HeaderStatisticsPFragment
import com.welteza.app.ui.welnoRix.pageFragment.HeaderTimelinePFragment
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppRun
import testsupport.Windows

/**
 * The match screen as a tap on a live match opens it: its markets with the server's odds, then its
 * header tabs: statistics (the statistics page of the match's bet radar id) and timeline (the
 * match's goals so far). The timeline tab is on once the sport club API, whose address the remote
 * settings give (sport_club_api_url), lists the match among those with a timeline. Each match
 * opened in turn from the live list shows its own timeline.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
class MatchJobTest {

    private var front: HttpServer? = null

    @After
    fun tearDown() {
        AppRun.stop()
        front?.stop(0)
    }

    @Test
    fun liveMatchShowsItsMarketsStatisticsAndTimeline() {
        val url = AppRun.startServer()
        // The app's config address names the local server, whose API settings name its sport club API.
        GlobalContext.get().get<ConfigSettingsStorage>().setConfigSettings(ConfigSettings(url + "api/fb/app-settings/app-android", 5))
        AppRun.signIn()
        val main = AppRun.startMain()
        AppRun.idle()
        val shown = { AppRun.layOut(main.window.decorView); AppRun.texts(main) }

        val lives = AppRun.ask(url, "api/slice", """{"lang_id":1,"live":1,"sport_id":1}""").getAsJsonArray("data")
            .flatMap { it.asJsonObject.getAsJsonArray("it") }.map { it.asJsonObject }
        val live = lives.first()
        val id = live["id"].asLong
        val odds = AppRun.ask(url, "api/stakes", """{"lang_id":1,"live":1,"id":$id}""").toString()
            .let { Regex(""""v":"?([0-9.]+)""").findAll(it).map { m -> BigDecimal(m.groupValues[1]) }.toList() }
        val goals = goals(url, id)

        LiveMatchesNavCmd().execute(main)
        assertTrue(shown().toString(), AppRun.waitFor(20) { live["c1"].asString in shown() })
        AppRun.tapRow(main.findViewById<RecyclerView>(R.id.right_list)!!, live["c1"].asString)

        // The markets and their odds, as the server has them.
        assertTrue("the match's markets: ${shown()}", AppRun.waitFor(20) { "Result" in shown() && live["c2"].asString in shown() })
        val values = shown().filter { Regex("""\d+\.\d+""").matches(it) }.map { BigDecimal(it) }
        assertTrue("odds $values are the server's $odds", values.isNotEmpty() && values.all { v -> odds.any { it.compareTo(v) == 0 } })

        val match = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as MatchFragment
        val header = { match.childFragmentManager.findFragmentById(R.id.match_toolbar) }
        // The header tabs are drawn, each with a size to tap.
        AppRun.layOut(main.window.decorView)
        for (tab in listOf(R.id.match_tab_info, R.id.match_tab_statistics, R.id.match_tab_timeline, R.id.match_tab_video)) {
            val view = match.requireView().findViewById<View>(tab)!!
            assertTrue("${main.resources.getResourceEntryName(tab)} is drawn", view.isShown && view.width > 0 && view.height > 0)
        }
        // The match's toolbar, then its header, then the markets, one under the other.
        val (bar, head, pager) = listOf(R.id.match_toolbar_container, R.id.match_toolbar, R.id.match_view_pager).map { match.requireView().findViewById<View>(it)!! }
        val top = { view: View -> IntArray(2).also { view.getLocationInWindow(it) }[1] }
        assertTrue(listOf(bar, head, pager).map { top(it) to it.height }.toString(), top(bar) + bar.height <= top(head) && top(head) + head.height <= top(pager))

        // On a phone's screen each header tab shows its icon inside it; the toolbar, one bar high,
        // holds the match's title whole; an odd's name and value share a line, the value at its end.
        AppRun.layOut(main.window.decorView, height = 2200)
        val root = match.requireView()
        val noIcon = listOf(R.id.match_tab_info_icon, R.id.match_tab_statistics_icon, R.id.match_tab_timeline_icon, R.id.match_tab_video_icon)
            .map { root.findViewById<ImageView>(it)!! }
            .filter { it.drawable == null || it.width == 0 || !AppRun.frameIn(root, it.parent as View).contains(AppRun.frameIn(root, it)) }
        assertTrue("tabs without their icon: ${noIcon.map { main.resources.getResourceEntryName(it.id) }}", noIcon.isEmpty())
        val barAt = AppRun.frameIn(root, bar)
        val title = Windows.views(root.findViewById(R.id.match_title)!!).filterIsInstance<TextView>().first { it.isShown && it.text.isNotBlank() }
        val titleAt = AppRun.frameIn(root, title)
        assertTrue("title '${title.text}' at $titleAt, bar $barAt", barAt.contains(titleAt) && titleAt.height() >= title.lineHeight)
        val odd = Windows.views(pager).first { it.id == R.id.stake_name && it.isShown && (it as TextView).text.isNotBlank() }.parent as View
        val (name, value) = listOf(R.id.stake_name, R.id.stake_value).map { AppRun.frameIn(root, odd.findViewById(it)!!) }
        assertTrue("odd: name $name, value $value", name.right <= value.left && name.top < value.bottom && value.top < name.bottom && value.right <= 1080)

        // The header's info page: both teams' names inside the header, side by side.
        val (team1, team2) = listOf(R.id.match_header_info_team_1_name, R.id.match_header_info_team_2_name).map { AppRun.frameIn(head, head.findViewById(it)!!) }
        assertTrue("${head.height}: $team1 $team2", team1.bottom in 1..head.height && team2.bottom in 1..head.height && team1.right <= team2.left)

        AppRun.tap(match.requireView().findViewById<View>(R.id.match_tab_statistics)!!)
        assertTrue(header().toString(), AppRun.waitFor(10) { header() is HeaderStatisticsPFragment })
        val page = shadowOf(header()!!.requireView().findViewById<WebView>(R.id.match_header_statistics_root)).lastLoadedUrl
        assertTrue("the statistics page of the match: $page", page != null && id.toString() in page)

        assertTrue("the server has goals in the match", goals.isNotEmpty())
        assertTimeline(match, goals)

        // Each match screen has its own timeline: a second live match with goals, then the first
        // one again, each opened from the live list.
        val second = lives.drop(1).first { goals(url, it["id"].asLong).isNotEmpty() }
        var previous = match
        for (next in listOf(second, live)) {
            main.onBackPressedDispatcher.onBackPressed()
            assertTrue(shown().toString(), AppRun.waitFor(20) { next["c1"].asString in shown() })
            AppRun.tapRow(main.findViewById<RecyclerView>(R.id.right_list)!!, next["c1"].asString)
            val screen = { main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment }
            assertTrue(AppRun.waitFor(20) { screen().let { it is MatchFragment && it !== previous && it.isResumed } })
            previous = screen() as MatchFragment
            assertTimeline(previous, goals(url, next["id"].asLong))
        }
    }

    /** A match screen that the user has left asks the server for its match no more. */
    @Test
    fun aLeftMatchScreenStopsAskingForItsMatch() {
        val url = AppRun.startServer()
        val asked = countingMatchCalls(url)
        AppRun.signIn()
        val main = AppRun.startMain()
        AppRun.idle()
        val shown = { AppRun.layOut(main.window.decorView); AppRun.texts(main) }
        val live = AppRun.ask(url, "api/slice", """{"lang_id":1,"live":1,"sport_id":1}""").getAsJsonArray("data")
            .flatMap { it.asJsonObject.getAsJsonArray("it") }.map { it.asJsonObject }.first()

        LiveMatchesNavCmd().execute(main)
        assertTrue(shown().toString(), AppRun.waitFor(20) { live["c1"].asString in shown() })
        AppRun.tapRow(main.findViewById<RecyclerView>(R.id.right_list)!!, live["c1"].asString)
        assertTrue("the match's markets: ${shown()}", AppRun.waitFor(20) { "Result" in shown() && asked.get() > 0 })
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppRun.waitFor(20) { AppRun.shownScreen(main) !is MatchFragment && live["c1"].asString in shown() })

        // A live match is asked for again every 8 s while its screen is open.
        AppRun.waitFor(2) { false }
        val before = asked.get()
        assertFalse("the match is still asked for", AppRun.waitFor(12) { asked.get() > before })
    }

    /**
     * Puts a stand-in in front of the local server at [url] as the main API: it hands every call on
     * and counts those for a match's markets (api/stakes).
     */
    private fun countingMatchCalls(url: String): AtomicInteger {
        val asked = AtomicInteger()
        front = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                ex.use {
                    if (ex.requestURI.path.trimEnd('/').endsWith("/api/stakes")) asked.incrementAndGet()
                    val on = URI(url.trimEnd('/') + ex.requestURI).toURL().openConnection() as HttpURLConnection
                    on.requestMethod = ex.requestMethod
                    ex.requestHeaders.forEach { (name, values) -> values.forEach { on.addRequestProperty(name, it) } }
                    val body = ex.requestBody.readAllBytes()
                    if (body.isNotEmpty()) on.apply { doOutput = true }.outputStream.use { it.write(body) }
                    val answer = (if (on.responseCode < 400) on.inputStream else on.errorStream)?.readAllBytes() ?: ByteArray(0)
                    ex.responseHeaders.add("Content-Type", on.contentType ?: "application/json")
                    ex.sendResponseHeaders(on.responseCode, if (answer.isEmpty()) -1 else answer.size.toLong())
                    ex.responseBody.write(answer)
                }
            }
            start()
        }
        GlobalContext.get().get<CustomApiUrlStorage>().setCustomApiUrl(CustomApiUrl("main_api_id", "http://127.0.0.1:${front!!.address.port}/", true))
        GlobalContext.get().get<ServiceProvider>().clear()
        return asked
    }

    /** The match's goals on the sport club API: each a score after it and its minute. */
    private fun goals(url: String, id: Long) = AppRun.ask(url, "api/sportEvent/$id/timelineExtended").getAsJsonArray("timeline")
        .map { it.asJsonObject }.filter { it["type"].asString == "score_change" }
        .map { goal -> goal.getAsJsonObject("score").let { "${it["home"].asString}:${it["away"].asString}" } to "${goal["sportEventTime"].asString}'" }

    /** The match screen's timeline tab, once on, shows the match's start and [goals]. */
    private fun assertTimeline(match: MatchFragment, goals: List<Pair<String, String>>) {
        val header = { match.childFragmentManager.findFragmentById(R.id.match_toolbar) }
        assertTrue("the timeline tab turns on", AppRun.waitFor(20) { match.requireView().findViewById<View>(R.id.match_tab_timeline)!!.isClickable })
        AppRun.tap(match.requireView().findViewById<View>(R.id.match_tab_timeline)!!)
        assertTrue(header().toString(), AppRun.waitFor(10) { header() is HeaderTimelinePFragment })
        assertTrue("the timeline shows the goals $goals: ${AppRun.texts(header()!!.requireView())}", AppRun.waitFor(20) {
            // Laid out tall enough to hold every row of the list.
            val texts = AppRun.texts(header()!!.requireView().also { AppRun.layOut(it, height = 4000) })
            "Match started" in texts && goals.all { (score, minute) -> score in texts && minute in texts }
        })
        // On a phone's screen the header shows a goal's row: its title, score and minute inside the
        // header, the minute beside the score, none over another.
        AppRun.layOut(match.requireActivity().window.decorView, height = 2200)
        val head = match.requireView().findViewById<View>(R.id.match_toolbar)!!
        val row = Windows.views(head).firstOrNull { it.id in listOf(R.id.timeline_ch_score_text_view, R.id.timeline_ca_score_text_view) }?.parent as? View
        val (title, score, time) = listOf(R.id.timeline_ch_title_text_view to R.id.timeline_ca_title_text_view,
            R.id.timeline_ch_score_text_view to R.id.timeline_ca_score_text_view, R.id.timeline_ch_time_text_view to R.id.timeline_ca_time_text_view)
            .map { (home, away) -> (row?.findViewById<View>(home) ?: row?.findViewById(away))?.let { AppRun.frameIn(head, it) } ?: android.graphics.Rect() }
        // The toolbar then shows the live score: the teams either side of it, the minute under it,
        // each in the bar.
        val root = match.requireView()
        val liveViews = listOf(R.id.match_live_timeline_team_1_text_view, R.id.match_live_timeline_score_text_view,
            R.id.match_live_timeline_team_2_text_view, R.id.match_live_timeline_text_view).map { root.findViewById<TextView>(it)!! }
        AppRun.waitFor(10, 100) { AppRun.layOut(match.requireActivity().window.decorView, height = 2200); liveViews.all { it.isShown && it.text.isNotBlank() } }
        val bar = AppRun.frameIn(root, root.findViewById(R.id.match_toolbar_container)!!)
        val live = liveViews.map { AppRun.frameIn(root, it) }
        val (team1, liveScore, team2, minute) = live
        assertTrue("bar $bar: teams and score $live", live.all { bar.contains(it.centerX(), it.centerY()) && it.width() > 0 } &&
            team1.right <= liveScore.left && liveScore.right <= team2.left && minute.top >= liveScore.bottom)
        val goal = listOf(title, score, time)
        assertTrue("header 0..${head.height}: title $title, score $score, minute $time", goal.all { it.top >= 0 && it.bottom <= head.height && it.height() > 0 }
            && (time.left >= score.right || time.right <= score.left) && !android.graphics.Rect.intersects(title, score) && time.top < score.bottom && score.top < time.bottom)
        // Its texts read light on the header's ground.
        val texts = Windows.views(row!!).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }
        val ground = generateSequence(row as View) { it.parent as? View }.firstNotNullOf { it.background }
            .let { (it as? android.graphics.drawable.ColorDrawable)?.color ?: (it as? com.google.android.material.shape.MaterialShapeDrawable)?.fillColor?.defaultColor }
        assertTrue("timeline texts ${texts.map { "'${it.text}' ${Integer.toHexString(it.currentTextColor)}" }} on ${ground?.let { Integer.toHexString(it) }}", ground != null && texts.size >= 3 &&
            texts.all { android.graphics.Color.luminance(it.currentTextColor) - android.graphics.Color.luminance(ground) > 0.5 })
    }
}
