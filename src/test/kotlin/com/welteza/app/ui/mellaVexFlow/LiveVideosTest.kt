package com.welteza.app.ui.mellaVexFlow

import android.content.Intent
import android.view.View
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.storage.CustomApiUrlStorage
import com.welteza.app.kz.R
import com.welteza.app.model.CustomApiUrl
import com.welteza.app.model.navCmd.LiveVideosNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppRun
import testsupport.Windows
import video.VideoInfo

/**
 * The live videos as the program opens them: LiveVideosNavCmd lists the server's live matches that
 * have a video, under their provider's chip, each row's box beside its texts, and a tap on one
 * starts the player with the match's stream, which the server serves as a live playlist.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class LiveVideosTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun liveMatchesWithVideoAreListedAndOneOpensThePlayer() {
        val url = AppRun.startServer()
        // The video API's address, set as the custom API setting sets the main and admin APIs'.
        GlobalContext.get().get<CustomApiUrlStorage>().setCustomApiUrl(CustomApiUrl("video_api_id", url, true))
        AppRun.signIn()
        val main = AppRun.startMain()
        AppRun.idle()

        LiveVideosNavCmd().execute(main)
        lateinit var list: RecyclerView
        assertTrue("the list: ${AppRun.texts(main)}", AppRun.waitFor(60) {
            val screen = AppRun.shownScreen(main) as? MellaVexFragment ?: return@waitFor false
            list = screen.requireView().findViewById(R.id.notifications_list)
            AppRun.layOut(list, 16000)
            "Available providers" in AppRun.texts(list)
        })
        // On a phone's screen the list starts under the toolbar, its title inside the toolbar.
        val decor = main.window.decorView
        AppRun.layOut(decor, height = 2200)
        val toolbar = AppRun.frameIn(decor, AppRun.shownScreen(main)!!.requireView().findViewById(R.id.toolbar_container))
        val title = AppRun.frameIn(decor, AppRun.viewWithText(decor, "Live videos")!!)
        val header = AppRun.frameIn(decor, AppRun.viewWithText(list, "Available providers")!!)
        assertTrue("toolbar $toolbar, title $title, list ${AppRun.frameIn(decor, list)}, header $header", toolbar.top == 0 && toolbar.height() in 1..200
            && title.top >= toolbar.top && title.bottom <= toolbar.bottom && AppRun.frameIn(decor, list).top >= toolbar.bottom && header.top >= toolbar.bottom && header.bottom <= 2200)
        AppRun.layOut(list, 16000)
        val live = AppRun.ask(url, "api/matches?live=true").getAsJsonObject("data").keySet()
        // The rows, past the title and its strip of the providers' chips (one: UNAS (1)).
        val shown = AppRun.texts(list).let { it.drop(it.indexOf("Available providers") + 2) }
        assertEquals(shown.toString(), live.size, shown.count { it == "UNAS (1)" })

        val team = shown[shown.indices.first { shown[it] == "UNAS (1)" } + 1]
        // a row's box stands at its start, beside its texts, not on a line of its own above them
        val teamView = AppRun.viewWithText(list, team)!!
        val row = generateSequence(teamView as View) { it.parent as? View }.first { it.parent === list }
        val (box, teamAt) = listOf(row.findViewById<View>(R.id.check_box), teamView).map { AppRun.frameIn(row, it) }
        assertTrue("box $box, team $teamAt", box.width() > 0 && box.right <= teamAt.left && box.top < teamAt.bottom)
        AppRun.tapRow(list, team)
        var started: Intent? = null
        assertTrue(AppRun.waitFor(20, stepMillis = 100) { shadowOf(main).nextStartedActivity?.also { started = it } != null })
        assertEquals(PlayerActivity::class.java.name, started!!.component!!.className)
        val info = started!!.getSerializableExtra("matchVideoInfo") as VideoInfo.MatchVideoInfo
        assertTrue(info.matchId.toString() in live)
        assertEquals(url + "video/${info.matchId}.m3u8", info.url)

        // The player loads the match's stream from the server: a live playlist.
        val player = Robolectric.buildActivity(PlayerActivity::class.java, started).setup().visible().get()
        val view = Windows.views(player.window.decorView).filterIsInstance<PlayerView>().first()
        // its top bar holds no empty title line (the controller shows the match's title)
        assertTrue(Windows.views(player.window.decorView).none { it.id == R.id.title })
        assertTrue("the stream loads: ${view.player?.playerError}", AppRun.waitFor(30, stepMillis = 100) {
            view.player!!.currentTimeline.windowCount > 0 && view.player!!.isCurrentMediaItemLive
        })
    }

    /**
     * Others -> the version row's five taps -> the secret screen's "Go to live videos" (served
     * without a password): each listed match starts when the server says, on the device's clock
     * (the answer comes in the clock of the time_shift the app sends).
     */
    @Test
    fun liveVideosShowTheServersStartTimes() {
        val url = AppRun.startServer()
        GlobalContext.get().get<CustomApiUrlStorage>().setCustomApiUrl(CustomApiUrl("video_api_id", url, true))
        AppRun.serveSettings(url, "InfoSettings", """{"live_videos_settings": {"need_password": false}}""")
        AppRun.signIn()
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        AppRun.tap(main.findViewById(R.id.main_with_bottom_menu_button_others))
        val version = AppRun.rowWithText(AppRun.shownScreen(main)!!.requireView().findViewById(R.id.others_list), "Version 2.13")!!
        repeat(5) { version.performClick() }
        AppRun.idle()
        AppRun.tap(AppRun.rowWithText(AppRun.shownScreen(main)!!.requireView().findViewById(R.id.recycler_view), "Go to live videos")!!)

        val ids = AppRun.ask(url, "api/matches?live=true").getAsJsonObject("data").keySet()
        val starts = AppRun.ask(url, "api/matches/ids", """{"lang_id":1,"time_shift":0,"match_ids":"${ids.joinToString(",", "[", "]")}"}""")
            .getAsJsonArray("data").map { it.asJsonObject }
            .associate { "${it["c1"].asString} - ${it["c2"].asString}" to java.text.SimpleDateFormat("dd.MM.yyyy HH:mm").format(java.util.Date(it["t"].asLong * 1000)) }
        lateinit var shown: List<String>
        assertTrue("the list: ${AppRun.texts(main)}", AppRun.waitFor(60) {
            val list = (AppRun.shownScreen(main) as? MellaVexFragment)?.view?.findViewById<RecyclerView>(R.id.notifications_list) ?: return@waitFor false
            AppRun.layOut(list, 16000)
            // the rows, past the title and its strip of the providers' chips
            shown = AppRun.texts(list).let { it.drop(it.indexOf("Available providers") + 2) }
            shown.count { it == "UNAS (1)" } == ids.size
        })
        // A row: its start and championship ("17.12.2026 19:43. Premier Division"), the provider's chip, the teams.
        val rows = shown.indices.filter { shown[it] == "UNAS (1)" }.associate { "${shown[it + 1]} - ${shown[it + 2]}" to shown[it - 1].substringBefore(". ") }
        assertEquals(starts, rows)
    }
}
