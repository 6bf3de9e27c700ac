package com.welteza.app.ui.dalvaZa

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.forScreens.mainFlow.BestExpressNavCmd
import androidx.fragment.app.FragmentActivity
import com.welteza.app.ui.rulesFlow.RulesFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import android.content.Intent
import com.welteza.app.model.ConfigSettings
import com.welteza.app.storage.ConfigSettingsStorage
import org.koin.core.context.GlobalContext
import testsupport.AppRun
import testsupport.Windows

/**
 * The best express as its command opens it: the day's board of express bets from the promo's
 * server, highest odds first; a leader's row shows that bet's events, and the info icon the rules.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
class BestExpressTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun theBoardListsTodaysExpressesWithTheirEvents() {
        val url = AppRun.startServer()
        // Today's express of the account, placed at the server: two of the live line's stakes.
        val session = AppRun.ask(url, "api/autorize", """{"lang_id":1,"login":"100001","passw":"secret1","platforma":"ABETKZ2"}""")["data"].asJsonObject["session"].asString
        val common = """"lang_id":1,"platforma":"ABETKZ2","session":"$session","time_shift":0"""
        val matches = AppRun.ask(url, "api/slice", """{"lang_id":1,"live":1,"time_shift":0}""").getAsJsonArray("data")
            .flatMap { it.asJsonObject.getAsJsonArray("it") }.map { it.asJsonObject }.take(2)
        val coefs = matches.joinToString(",", "[", "]") { m ->
            val s = m.getAsJsonArray("it")[0].asJsonObject
            """[\"${s["apid"].asString}\",\"${s["v"].asString}\",\"1\"]"""
        }
        AppRun.ask(url, "api/basket/addnodel", """{$common,"coefs_ids":"$coefs"}""")
        AppRun.ask(url, "api/basket/save", """{$common,"save_any":1,"bet_type":2,"sum":"200"}""")
        AppRun.signIn()
        // The app's config address names the local server, whose info settings name the promo's server and this month's run.
        GlobalContext.get().get<ConfigSettingsStorage>().setConfigSettings(ConfigSettings(url + "api/fb/app-settings/app-android", 5))
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) as FragmentActivity
        AppRun.networkUp()

        BestExpressNavCmd().execute(main)
        AppRun.idle()
        val screen = AppRun.shownScreen(main)!!.requireView()
        val board = screen.findViewById<RecyclerView>(R.id.leaders_recycler_view)
        val row = AppRun.rowWithText(board, "100001")
        assertTrue("the board: ${AppRun.texts(screen)}", row != null)
        assertTrue("my position: ${AppRun.texts(screen)}", screen.findViewById<View>(R.id.my_position_button).visibility == View.VISIBLE)
        // On a phone's screen the day stands on its button, the user's number, odds and prize side by side on theirs, and
        // under the header each row of the board holds its number, login, odds and prize on one line.
        val decor = main.window.decorView
        AppRun.layOut(decor, height = 2200)
        val at = { v: View -> AppRun.frameIn(decor, v) }
        val (day, place) = listOf(R.id.date_button, R.id.my_position_button).map { at(screen.findViewById(it)) }
        val date = screen.findViewById<TextView>(R.id.date_value_text_view)
        val mine = listOf(R.id.my_position_number_value_text_view, R.id.my_position_coefficient_text_view, R.id.my_position_prize_text_view)
            .map { screen.findViewById<TextView>(it) }
        assertTrue("'${date.text}' ${at(date)} on $day; ${mine.map { "'${it.text}' ${at(it)}" }} on $place", date.text.isNotBlank() && day.contains(at(date))
            && mine.all { it.text.isNotBlank() && place.contains(at(it)) } && mine.map(at).zipWithNext().all { (a, b) -> a.right <= b.left })
        val cells = listOf(R.id.number, R.id.login, R.id.coefficient, R.id.prize).map { row!!.findViewById<TextView>(it) }
        val header = at(screen.findViewById(R.id.dalva_za_toolbar))
        assertTrue("header $header, row ${cells.map { "'${it.text}' ${at(it)}" }}", cells.all { it.text.isNotBlank() && at(it).top >= header.bottom }
            && cells.map(at).zipWithNext().all { (a, b) -> a.right <= b.left && a.top < b.bottom && b.top < a.bottom })

        AppRun.tapIn(row!!)
        var events: View? = null
        assertTrue("the bet's events", AppRun.waitFor(20) {
            events = Windows.dialogView(main, DialogFragment::class.java)
            events != null && matches.all { m -> AppRun.texts(events).any { m["c1"].asString in it } }
        })
        // On a phone's screen the bet's number, its date and its first event lie one under another.
        AppRun.layOut(events!!, height = 2200)
        val spans = listOf(events!!.findViewById<View>(R.id.subtitle_text)!!, events!!.findViewById(R.id.title_text)!!,
            Windows.views(events!!).first { it is TextView && matches[0]["c1"].asString in it.text })
            .map { IntArray(2).also(it::getLocationOnScreen)[1].let { top -> top..top + it.height } }
        assertTrue("number, date, first event: $spans", spans.all { it.first >= 0 && it.last in it.first + 1..2200 } && spans.zipWithNext().all { (a, b) -> a.last <= b.first })
        // The sheet has its own ground, and the first event's card its championship, match, then its event beside its odds,
        // each in its own place and readable.
        val list = events!!.findViewById<RecyclerView>(R.id.recycler_view)
        val ground = (list.parent as View).background
        val card = list.getChildAt(0)
        val (champ, match, event, odds) = listOf(R.id.champ_name, R.id.match_name, R.id.event_name, R.id.event_value).map { card.findViewById<TextView>(it) }
        val inCard = { v: View -> AppRun.frameIn(card, v) }
        assertTrue("ground $ground; ${listOf(champ, match, event, odds).map { "'${it.text}' ${inCard(it)} ${Integer.toHexString(it.currentTextColor)}" }}",
            (ground as? ColorDrawable)?.alpha == 255 && listOf(champ, match, event, odds).all { it.text.isNotBlank() && it.currentTextColor ushr 24 >= 0x66 }
                && inCard(champ).bottom <= inCard(match).top && inCard(match).bottom <= inCard(event).top
                && inCard(event).right <= inCard(odds).left && inCard(odds).top < inCard(event).bottom && inCard(odds).bottom <= card.height)
        Windows.dialog(main, DialogFragment::class.java)!!.dismiss()
        AppRun.idle()

        AppRun.tap(screen.findViewById(R.id.right_image))
        assertTrue("the rules: ${AppRun.shownScreen(main)}", AppRun.waitFor { AppRun.shownScreen(main) is RulesFragment })
    }
}
