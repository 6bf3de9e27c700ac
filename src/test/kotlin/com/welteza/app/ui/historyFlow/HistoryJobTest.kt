package com.welteza.app.ui.historyFlow

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.welteza.app.R
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.ui.historyFlow.historyEvents.HistoryEventsDialog
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.othersFlow.OthersFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testsupport.AppRun
import testsupport.Windows

/**
 * Bet history from the signed-in main activity: a single and an accumulator placed on the local
 * server's live line (through its coupon calls, as the app places them), then the Others tab's
 * "Bet history" row opens the history tabs, whose first page lists them.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class HistoryJobTest {

    private lateinit var main: MainWithBottomMenuActivity
    private lateinit var url: String

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun placedBetsListedAndAnAccumulatorsDetails() {
        val (single, express) = placeBets()
        val list = openHistory()
        val shown = AppRun.texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("#$single", "River Town - North Mill", "Win 1", "1.82", "150 ₸", "Possible winnings", "273 ₸")))
        assertTrue(shown.toString(), shown.containsAll(listOf("#$express", "Accumulator:  2", "6.29", "100 ₸", "629 ₸")))

        // The accumulator's row opens its selections.
        AppRun.tapRow(list, "Accumulator:  2")
        var details: View? = null
        assertTrue(AppRun.waitFor { details = Windows.dialogView(main, HistoryEventsDialog::class.java); details != null })
        assertEquals(listOf("Win 1", "1.63", "Blue Herons - Cedar Point", "Win 1", "3.86", "Silver Lake - Hill Rangers", "#$express"),
            AppRun.texts(details!!).filter { it.startsWith("#") || " - " in it || it.startsWith("Win") || it.startsWith("1.") || it.startsWith("3.") })
    }

    @Test
    fun cashOutWhereOffered() {
        val (single, express) = placeBets()
        var list = openHistory()

        // The accumulator's cash-out button offers 90 ₸; Yes sells it, and the row shows it sold.
        AppRun.tap(AppRun.rowWithText(list, "#$express")!!.findViewById<View>(R.id.history_bet_sell_button)!!)
        assertEquals(listOf("Sell this bet for 90.00 ₸?", "Cancel", "Yes"), AppRun.texts(Windows.shownDialogView()))
        AppRun.tapText(Windows.shownDialogView()!!, "Yes")
        assertTrue(AppRun.waitFor(10, 100) { AppRun.texts(Windows.shownDialogView()) == listOf("The bet has been sold.", "OK") })
        assertTrue(AppRun.texts(list).toString(), AppRun.waitFor(10, 200) {
            AppRun.layOut(list)
            AppRun.texts(AppRun.rowWithText(list, "#$express")!!).containsAll(listOf("Sold", "90 ₸"))
        })

        // The balance: 1000 less the stakes of 150 and 100, plus the sale's 90.
        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_others)!!)
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(15) { AppRun.layOut(main.window.decorView); "840 ₸" in AppRun.texts(main) })

        // The single's offer is taken up while the dialog asks (the bet sold elsewhere): the
        // server refuses the second sale, and its message shows.
        list = openHistory()
        AppRun.tap(AppRun.rowWithText(list, "#$single")!!.findViewById<View>(R.id.history_bet_sell_button)!!)
        assertEquals(listOf("Sell this bet for 135.00 ₸?", "Cancel", "Yes"), AppRun.texts(Windows.shownDialogView()))
        AppRun.ask(url, "api/user/cashout/sell", """{"lang_id":1,"session":"${session()}","bet_id":$single}""")
        AppRun.tapText(Windows.shownDialogView()!!, "Yes")
        assertTrue(AppRun.texts(Windows.shownDialogView()).toString(), AppRun.waitFor(10, 100) { "The bet is already settled" in AppRun.texts(Windows.shownDialogView()) })

    }

    private fun session() = GlobalContext.get().get<OlimpAppEnvironment>().user()!!.session

    /** Places a single of 150 and an accumulator of 100 on the first three live matches; gives their numbers. */
    private fun placeBets(): Pair<String, String> {
        url = AppRun.startServer()
        AppRun.signIn()
        main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java).setup().visible().get()
        AppRun.idle()
        val stakes = AppRun.ask(url, "api/slice", """{"lang_id":1,"live":1,"time_shift":0}""").getAsJsonArray("data")
            .flatMap { it.asJsonObject.getAsJsonArray("it") }.map { it.asJsonObject.getAsJsonArray("it")[0].asJsonObject }
        val single = place(stakes.take(1), """"bet_type":1,"sum[${stakes[0]["apid"].asString}]":"150"""")
        val express = place(stakes.subList(1, 3), """"bet_type":2,"sum":"100"""")
        return single to express
    }

    private fun place(stakes: List<JsonObject>, bet: String): String {
        val session = GlobalContext.get().get<OlimpAppEnvironment>().user()!!.session
        val common = """"lang_id":1,"platforma":"ABETKZ2","session":"$session","time_shift":0"""
        val coefs = stakes.joinToString(",", "[", "]") { """[\"${it["apid"].asString}\",\"${it["v"].asString}\",\"1\"]""" }
        AppRun.ask(url, "api/basket/addnodel", """{$common,"coefs_ids":"$coefs"}""")
        return AppRun.ask(url, "api/basket/save", """{$common,"save_any":1,$bet}""")["data"].asString
    }

    /** The Others tab's "Bet history" row; gives the first history page's list once it shows bets. */
    private fun openHistory(): RecyclerView {
        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_others)!!)
        val others = AppRun.shownScreen(main) as OthersFragment
        AppRun.tap(AppRun.rowWithText(others.requireView().findViewById<RecyclerView>(R.id.others_list)!!, "Bet history")!!)
        val tabs = AppRun.shownScreen(main) as HistoryTabsFragment
        val page = tabs.childFragmentManager.fragments.filterIsInstance<HistoryFragment>().first()
        val list = page.requireView().findViewById<RecyclerView>(R.id.history_list)!!
        assertTrue(AppRun.waitFor(15) { AppRun.layOut(list); AppRun.texts(list).any { it.startsWith("#") } })
        return list
    }
}
