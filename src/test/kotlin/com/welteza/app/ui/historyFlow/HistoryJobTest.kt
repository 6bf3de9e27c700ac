package com.welteza.app.ui.historyFlow

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.fenriNor.ShareBetDialogFragment
import app.fenriNor.LoadState
import app.history.HistoryDetailsDialog
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.welteza.app.R
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.ui.fenriNorFlow.FenriNorActivity
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.othersFlow.OthersFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import testsupport.AppRun
import testsupport.Windows

/**
 * Bet history from the signed-in main activity: a single of 150 and an accumulator of 100 placed
 * on the local server's live line (through its coupon calls, as the app places them), then the
 * Others tab's "Bet history" row (or the bottom menu's History tab) opens the history tabs, whose
 * first page lists them; a bet's card, cash-out and repeat buttons act on it.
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
        placeBets()
        val list = openHistory()
        assertTrue(AppRun.texts(list).toString(), AppRun.texts(list).containsAll(listOf("All bets",
            "Accumulator (2)", "6.29", "100 ₸", "629.18 ₸", "Possible winnings",
            "River Town - North Mill", "Premier Division", "Win 1", "1.82", "150 ₸", "273 ₸")))

        // The accumulator's card opens its details: the bet's number and its two selections.
        AppRun.tapIn(bet(list, "Accumulator (2)").findViewById(R.id.card_view)!!)
        var details: View? = null
        assertTrue(AppRun.waitFor { details = Windows.dialogView(main, HistoryDetailsDialog::class.java); details != null })
        val shown = AppRun.texts(details!!)
        assertTrue(shown.toString(), shown.containsAll(listOf("Blue Herons - Cedar Point", "1.63", "Silver Lake - Hill Rangers", "3.86")))
        assertTrue(shown.toString(), shown.any { it.endsWith("#5") })
    }

    /** The bottom menu's History tab lists the bets; on a phone's screen (1080x2200) its tab strip, on the toolbar's colour, tells the selected tab apart, and the toolbar's title reads on it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tab strip is drawn
    fun theBottomMenusHistoryTabListsThePlacedBets() {
        placeBets()
        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_history)!!)
        val list = firstPage()
        assertTrue(AppRun.texts(list).toString(), AppRun.texts(list).containsAll(listOf("Accumulator (2)", "River Town - North Mill", "150 ₸")))
        // The selected tab's icon and indicator stand out of the strip, the other tabs' icons apart from both.
        val strip = main.findViewById<TabLayout>(R.id.history_tabs_layout)!!
        val drawn = { Bitmap.createBitmap(strip.width, strip.height, Bitmap.Config.ARGB_8888).also { strip.draw(Canvas(it)) } }
        assertTrue(AppRun.waitFor(10, 100) { AppRun.layOut(main.window.decorView, height = 2200); Color.alpha(drawn().getPixel(2, 2)) == 255 })
        val pic = drawn()
        val icon = { i: Int -> AppRun.frameIn(strip, Windows.views(strip.getTabAt(i)!!.view).first { it is ImageView }).let { pic.getPixel(it.centerX(), it.centerY()) } }
        val under = { i: Int -> strip.getTabAt(i)!!.view.let { pic.getPixel((it.left + it.right) / 2, strip.height - 2) } }
        assertTrue("strip ${pic.getPixel(2, 2)}, icons ${icon(0)} ${icon(1)}, under ${under(0)} ${under(1)}",
            strip.selectedTabPosition == 0 && setOf(pic.getPixel(2, 2), icon(0), icon(1)).size == 3 && under(0) != under(1))
        // The toolbar's title reads light on that colour, clear of the screen's left edge.
        val title = main.findViewById<View>(R.id.history_tabs_toolbar_container)!!.findViewById<android.widget.TextView>(R.id.title_text_view)!!
        val at = AppRun.frameIn(main.window.decorView, title)
        assertTrue("title ${title.text} ${Integer.toHexString(title.currentTextColor)} at $at on ${Integer.toHexString(pic.getPixel(2, 2))}",
            title.text == "History" && Color.luminance(title.currentTextColor) - Color.luminance(pic.getPixel(2, 2)) > 0.5 && at.left >= 8 * main.resources.displayMetrics.density)
    }

    @Test
    fun cashOutWhereOffered() {
        val single = placeBets().first
        var list = openHistory()

        // The accumulator's cash-out asks the server's offer, 90 ₸; Yes cashes it out.
        AppRun.tap(offered(bet(list, "Accumulator (2)"), R.id.sell_action_view))
        assertTrue(AppRun.waitFor(10, 100) { "Cash out this bet for 90 ₸?" in dialogTexts() })
        // On a phone's screen: the title, the question, No and Yes one under another, and no blank buttons.
        val ask = (listOfNotNull(Windows.shownDialogView()) + dialogWindows()).last { AppRun.viewWithText(it, "Yes") != null }.also { AppRun.layOut(it, height = 2200) }
        val spans = listOf("Cash out", "Cash out this bet for 90 ₸?", "No", "Yes").map { AppRun.viewWithText(ask, it)!! }
            .map { IntArray(2).also(it::getLocationInWindow)[1].let { top -> top..top + it.height } }
        val blank = Windows.views(ask).count { it is android.widget.Button && it.text.isBlank() }
        assertTrue("$blank blank buttons; title, question, No, Yes: $spans", blank == 0 && spans.zipWithNext().all { (a, b) -> a.last <= b.first } && spans.last().last <= 2200)
        tapInDialog("Yes")
        assertTrue(dialogTexts().toString(), AppRun.waitFor(10, 100) { "The bet has been cashed out." in dialogTexts() })

        // The balance: 1000 less the stakes of 150 and 100, plus the 90 cashed out.
        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_others)!!)
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(15) { AppRun.layOut(main.window.decorView); "840 ₸" in AppRun.texts(main) })

        // The single's offer is taken up while the dialog asks (the bet cashed out elsewhere): the
        // server refuses the second sale, and its message shows.
        list = openHistory()
        AppRun.tap(offered(bet(list, "River Town - North Mill"), R.id.sell_action_view))
        assertTrue(AppRun.waitFor(10, 100) { "Cash out this bet for 135 ₸?" in dialogTexts() })
        AppRun.ask(url, "api/user/cashout/sell", """{"lang_id":1,"session":"${session()}","bet_id":$single}""")
        tapInDialog("Yes")
        assertTrue(dialogTexts().toString(), AppRun.waitFor(10, 100) { dialogTexts().any { it.startsWith("The bet is already settled") } })
    }

    /**
     * The bottom menu's History tab, then the accumulator's Repeat: the coupon holds its two
     * selections again, and the bet slip button counts them at once and opens the coupon with them.
     */
    @Test
    fun repeatPutsTheAccumulatorsStakesIntoTheCoupon() {
        placeBets()
        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_history)!!)
        AppRun.tap(offered(bet(firstPage(), "Accumulator (2)"), R.id.repeat_action_view))

        // The coupon holds the accumulator's two selections again, on the server and in the
        // program's coupon.
        val held = { AppRun.ask(url, "api/basket", """{"lang_id":1,"session":"${session()}"}""").getAsJsonObject("data").getAsJsonObject("stakes_list").keySet() }
        assertTrue(AppRun.waitFor(10, 100) { held() == setOf("10041", "10121") })
        val coupon = GlobalContext.get().get<app.domain.auth.CouponRepository>()
        assertTrue(AppRun.waitFor(10, 100) { coupon.getItems().map { it.match.name } == listOf("Blue Herons - Cedar Point", "Silver Lake - Hill Rangers") })

        // The bet slip button counts them (not only at the basket's timed refresh, 120 s on) and
        // opens the coupon with them.
        val basket = main.findViewById<com.welteza.app.uiCore.widget.BasketFAB>(R.id.main_with_bottom_menu_basket_button)!!
        assertTrue("count ${basket.count}", AppRun.waitFor(10, 100) { basket.count == 2 && basket.visibility == View.VISIBLE })
        AppRun.tap(basket)
        var shown: View? = null
        assertTrue("the bet slip button opens no coupon", AppRun.waitFor { shown = Windows.dialogView(main, com.welteza.app.ui.basketFlow.BasketDialog::class.java); shown != null })
        assertTrue(AppRun.texts(shown).toString(), AppRun.waitFor { AppRun.layOut(shown!!); AppRun.texts(shown).let { t -> t.any { it.startsWith("Blue Herons") } && t.any { it.startsWith("Silver Lake") } } })
    }

    @Test
    fun olderBetsComeWhenTheListIsScrolledToItsEnd() {
        placeBets()
        // Nine more singles of 60: with the accumulator they fill the server's first page of ten,
        // and the single of 150, placed first, is on the older page.
        val stake = AppRun.ask(url, "api/slice", """{"lang_id":1,"live":1,"time_shift":0}""").getAsJsonArray("data")
            .flatMap { it.asJsonObject.getAsJsonArray("it") }.map { it.asJsonObject.getAsJsonArray("it")[0].asJsonObject }[3]
        repeat(9) { place(listOf(stake), """"bet_type":1,"sum[${stake["apid"].asString}]":"60"""") }
        val list = openHistory()

        // The server sends ten bets a page: the list, scrolled to its end, asks for the older page,
        // whose single of 150 (273 ₸ to win) closes it.
        assertTrue(AppRun.waitFor(15) { AppRun.layOut(list, height = 300); list.scrollBy(0, 100000); AppRun.viewWithText(list, "273 ₸") != null })
        assertTrue(AppRun.texts(list).toString(), AppRun.texts(list).takeLast(8).containsAll(listOf("River Town - North Mill", "150 ₸", "273 ₸")))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the GIF encoder draws on an RGB_565 canvas, which only the native graphics draw on
    fun aPlacedBetSharedAsAnImageAndAsAGif() {
        placeBets()
        val list = openHistory()

        // The single's share action opens the share screen with the bet's card.
        AppRun.tap(offered(bet(list, "River Town - North Mill"), R.id.create_gif_action_view))
        val opened = shadowOf(main).nextStartedActivity!!
        assertEquals(FenriNorActivity::class.java.name, opened.component!!.className)
        val share = Robolectric.buildActivity(FenriNorActivity::class.java, opened).setup().visible().get()
        val chooser = ComponentName("android", "com.android.internal.app.ChooserActivity")
        shadowOf(share.packageManager).addActivityIfNotPresent(chooser)
        shadowOf(share.packageManager).addIntentFilterForActivity(chooser, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        assertTrue(AppRun.texts(share).toString(), AppRun.shows(share, "River Town - North Mill", "Win 1", "1.82", "150 ₸"))
        // On a phone's screen the bet's card lies under the toolbar's title, its texts on the
        // screen, no empty line among them, the odds in full colour; the share button has its word.
        val screen = share.window.decorView.also { AppRun.layOut(it, height = 2200) }
        val card = share.findViewById<View>(R.id.share_bet_view)!!
        val title = AppRun.frameIn(screen, share.findViewById(R.id.title_text_view)!!)
        val cardTexts = Windows.views(card).filterIsInstance<TextView>().filter { it.isShown && it.width > 0 && it.height > 0 }
        val wrong = cardTexts.filter { it.text.isBlank() || AppRun.frameIn(screen, it).let { at -> at.top < title.bottom || at.bottom > 2200 } }
            .map { "'${it.text}' ${AppRun.frameIn(screen, it)}" } + listOf("Win 1", "1.82").map { AppRun.viewWithText(card, it)!! }
            .filter { (it.currentTextColor ushr 24) < 0x99 }.map { "${it.text} ${Integer.toHexString(it.currentTextColor)}" }
        assertTrue("title '${share.findViewById<TextView>(R.id.title_text_view)!!.text}' $title, card: $wrong", wrong.isEmpty() && title.height() > 0 &&
            share.findViewById<TextView>(R.id.share_button_text_view)!!.text.isNotBlank() && AppRun.frameIn(screen, share.findViewById(R.id.share_button)!!).bottom <= 2200)

        // Shared without a GIF: the card's picture goes to the chooser.
        assertEquals("image/png", shared(share).type)

        // The server's GIFs of the bet's tab follow "no GIF"; the first one picked shows on the
        // card once loaded (the share button waits for it), and the card goes as a GIF.
        val gifs = share.findViewById<RecyclerView>(R.id.content_recycler_view)!!
        var gif: View? = null
        assertTrue(AppRun.waitFor(15) { AppRun.layOut(share.window.decorView); gif = Windows.views(gifs).firstOrNull { it.id == R.id.content }; gif != null })
        AppRun.tap(gif!!)
        assertTrue(AppRun.waitFor(15, 100) { share.findViewById<View>(R.id.gif_logo)!!.visibility == View.VISIBLE && share.findViewById<View>(R.id.share_button)!!.isEnabled })
        assertEquals("image/gif", shared(share).type)
    }

    /** The share button, then the share sheet's "Send": gives the ACTION_SEND that the chooser gets. */
    private fun shared(share: FenriNorActivity): Intent {
        AppRun.layOut(share.window.decorView)
        AppRun.tap(share.findViewById(R.id.share_button)!!)
        var sheet: ShareBetDialogFragment? = null
        assertTrue(AppRun.waitFor { sheet = Windows.dialog(share, ShareBetDialogFragment::class.java); sheet != null })
        AppRun.layOut(sheet!!.dialog!!.window!!.decorView)
        // A GIF is encoded while the sheet's "processing" animation loops; Robolectric plays a loop
        // at most twice and runs animation frames at every idle, so the frames wait (as a device's
        // loop would) until the encoding is done.
        ShadowChoreographer.setPaused(true)
        AppRun.tapText(sheet!!.dialog!!.window!!.decorView, "Send")
        AppRun.waitFor(60) { sheet!!.dialog?.isShowing != true || sheet!!.viewModel.loadState.value.let { it != null && it != LoadState.LOADING } }
        ShadowChoreographer.setPaused(false)
        var sent: Intent? = null
        assertTrue(AppRun.waitFor(30, 100) { shadowOf(share).nextStartedActivity?.also { sent = it } != null })
        assertEquals(Intent.ACTION_CHOOSER, sent!!.action)
        val send = sent!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString().startsWith("content://com.welteza.app.kz.provider/files/share_bet."))
        return send
    }

    private fun session() = GlobalContext.get().get<OlimpAppEnvironment>().user()!!.session

    /** The windows of the dialog fragments shown over the activity, at any depth. */
    private fun dialogWindows(): List<View> {
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(main.supportFragmentManager).filterIsInstance<androidx.fragment.app.DialogFragment>()
            .mapNotNull { it.dialog?.takeIf { d -> d.isShowing }?.window?.decorView?.also { v -> AppRun.layOut(v) } }
    }

    private fun dialogTexts(): List<String> = (listOfNotNull(Windows.shownDialogView()) + dialogWindows()).flatMap { AppRun.texts(it) }

    private fun tapInDialog(text: String) =
        AppRun.tapText((listOfNotNull(Windows.shownDialogView()) + dialogWindows()).last { AppRun.viewWithText(it, text) != null }, text)

    /** Places a single of 150 and an accumulator of 100 on the first three live matches; gives their numbers. */
    private fun placeBets(): Pair<String, String> {
        url = AppRun.startServer()
        AppRun.signIn()
        main = AppRun.startMain()
        AppRun.idle()
        val stakes = AppRun.ask(url, "api/slice", """{"lang_id":1,"live":1,"time_shift":0}""").getAsJsonArray("data")
            .flatMap { it.asJsonObject.getAsJsonArray("it") }.map { it.asJsonObject.getAsJsonArray("it")[0].asJsonObject }
        val single = place(stakes.take(1), """"bet_type":1,"sum[${stakes[0]["apid"].asString}]":"150"""")
        val express = place(stakes.subList(1, 3), """"bet_type":2,"sum":"100"""")
        return single to express
    }

    private fun place(stakes: List<JsonObject>, bet: String): String {
        val common = """"lang_id":1,"platforma":"ABETKZ2","session":"${session()}","time_shift":0"""
        val coefs = stakes.joinToString(",", "[", "]") { """[\"${it["apid"].asString}\",\"${it["v"].asString}\",\"1\"]""" }
        AppRun.ask(url, "api/basket/addnodel", """{$common,"coefs_ids":"$coefs"}""")
        return AppRun.ask(url, "api/basket/save", """{$common,"save_any":1,$bet}""")["data"].asString
    }

    /** The Others tab's "Bet history" row; gives the first history page's list once it shows bets. */
    private fun openHistory(): RecyclerView {
        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_others)!!)
        val others = AppRun.shownScreen(main) as OthersFragment
        AppRun.tap(AppRun.rowWithText(others.requireView().findViewById<RecyclerView>(R.id.others_list)!!, "Bet history")!!)
        return firstPage()
    }

    /** The shown history tabs' first page, once it shows bets. */
    private fun firstPage(): RecyclerView {
        val tabs = AppRun.shownScreen(main) as HistoryTabsFragment
        var list: RecyclerView? = null
        assertTrue(AppRun.waitFor(15) {
            list = tabs.childFragmentManager.fragments.filterIsInstance<app.history3.HistoryFragment>().firstOrNull()
                ?.view?.findViewById(R.id.recycler_view)
            list?.let { AppRun.layOut(it); "All bets" in AppRun.texts(it) } == true
        })
        return list!!
    }

    /** A bet's action button [id], shown. */
    private fun offered(bet: View, id: Int): View = bet.findViewById<View>(id)!!.also { assertEquals(View.VISIBLE, it.visibility) }

    /** The shown bet of the list row that shows [text]. */
    private fun bet(list: RecyclerView, text: String): View = AppRun.rowWithText(list, text)!!.findViewById(R.id.second_bet)!!

    /**
     * Bet history on a phone's screen (1080x2200): without bets its empty title over its message and
     * no blank button; with bets their cards, each bet once, lie under the toolbar and the tab strip
     * and on the screen; a touch on the accumulator's card opens its details, one on the single's
     * card opens the single's match.
     */
    @Test
    fun theHistoryPageShowsItsBetsOnAPhonesScreen() {
        url = AppRun.startServer()
        AppRun.signIn()
        main = AppRun.startMain()
        AppRun.idle()
        val screen = main.window.decorView
        val spot = { text: String -> AppRun.layOut(screen, height = 2200); AppRun.viewWithText(screen, text)?.let { AppRun.frameIn(screen, it) } }
        openOthersRow()
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(15) { spot("Your bets will appear here.") != null })
        val tabs = { AppRun.frameIn(screen, main.findViewById(R.id.history_tabs_layout)!!) }
        assertTrue("tabs ${tabs()}, empty text ${spot("Your bets will appear here.")}", spot("Your bets will appear here.")!!.let { it.top >= tabs().bottom && it.bottom <= 2200 })
        // The empty page: its title over its message, and no button without its word.
        var row: View = AppRun.viewWithText(screen, "No bets yet")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        val blank = Windows.views(row).filterIsInstance<android.widget.TextView>()
            .count { (it is android.widget.Button || it.hasOnClickListeners()) && it.width > 0 && it.height > 0 && it.text.isBlank() }
        assertTrue("title ${spot("No bets yet")}, message ${spot("Your bets will appear here.")}, $blank blank buttons",
            spot("No bets yet")!!.bottom <= spot("Your bets will appear here.")!!.top && blank == 0)

        val stakes = AppRun.ask(url, "api/slice", """{"lang_id":1,"live":1,"time_shift":0}""").getAsJsonArray("data")
            .flatMap { it.asJsonObject.getAsJsonArray("it") }.map { it.asJsonObject.getAsJsonArray("it")[0].asJsonObject }
        place(stakes.take(1), """"bet_type":1,"sum[${stakes[0]["apid"].asString}]":"150"""")
        place(stakes.subList(1, 3), """"bet_type":2,"sum":"100"""")
        openOthersRow()
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(15) { spot("River Town - North Mill") != null })
        val shown = listOf("Accumulator (2)", "629.18 ₸", "Repeat", "River Town - North Mill", "Win 1", "273 ₸")
        val wrong = shown.map { it to spot(it) }.filter { (_, at) -> at == null || at.top < tabs().bottom || at.bottom > 2200 || at.height() == 0 }
        assertTrue("under the tabs ${tabs()}: $wrong", wrong.isEmpty())
        assertEquals(AppRun.texts(main).toString(), 1, AppRun.texts(main).count { it == "Accumulator (2)" })
        // The bets are not settled yet: their names and odds read in the cards' own grey, not the
        // theme's disabled colour that the unsettled result's state would pick.
        val faint = listOf("Accumulator (2)", "6.29", "Win 1", "1.82").map { AppRun.viewWithText(screen, it)!! }
            .filter { (it.currentTextColor ushr 24) < 0x99 }.map { "${it.text} ${Integer.toHexString(it.currentTextColor)}" }
        assertTrue("faint: $faint", faint.isEmpty())

        touch(spot("Accumulator (2)")!!)
        assertTrue(AppRun.waitFor { Windows.dialog(main, HistoryDetailsDialog::class.java) != null })
        Windows.dialog(main, HistoryDetailsDialog::class.java)!!.dismiss()
        assertTrue(AppRun.waitFor { Windows.dialog(main, HistoryDetailsDialog::class.java) == null && spot("River Town - North Mill") != null })
        touch(spot("River Town - North Mill")!!)
        assertTrue(AppRun.shownScreen(main).toString(), AppRun.waitFor(10) { AppRun.shownScreen(main) is com.welteza.app.ui.welnoRix.MatchFragment })
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(10) { AppRun.layOut(screen); AppRun.texts(main).any { "River Town" in it } })
    }

    /** A finger's tap at the middle of [at] on the activity's window. */
    private fun touch(at: android.graphics.Rect) {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2))
        val now = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            main.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, at.exactCenterX(), at.exactCenterY(), 0))
        AppRun.idle()
    }

    /** The Others tab's "Bet history" row. */
    private fun openOthersRow() {
        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_others)!!)
        val others = AppRun.shownScreen(main) as OthersFragment
        AppRun.tap(AppRun.rowWithText(others.requireView().findViewById<RecyclerView>(R.id.others_list)!!, "Bet history")!!)
    }

    /** The accumulator's details on a phone's screen (1080x2200): each selection a row of a few lines, its texts in it, on the screen and apart. */
    @Test
    fun anAccumulatorsSelectionsAreRowsOnAPhonesScreen() {
        placeBets()
        AppRun.tapIn(bet(openHistory(), "Accumulator (2)").findViewById(R.id.card_view)!!)
        var details: View? = null
        assertTrue(AppRun.waitFor { details = Windows.dialogView(main, HistoryDetailsDialog::class.java); details != null })
        AppRun.layOut(details!!, height = 2200)
        val list = details!!.findViewById<RecyclerView>(R.id.events_recycler_view)
        val span = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }.let { listOf(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        val wrong = (0 until list.childCount).map { list.getChildAt(it) }.flatMap { row ->
            val (_, top, _, bottom) = span(row)
            val texts = Windows.views(row).filterIsInstance<android.widget.TextView>().filter { it.text.isNotBlank() }.map { it.text to span(it) }
            listOfNotNull("row $top..$bottom".takeIf { bottom - top > 2200 / 8 || bottom > 2200 }) +
                texts.filter { (_, s) -> s[1] < top || s[3] > bottom }.map { "${it.first} at ${it.second} off its row" } +
                texts.flatMap { a -> texts.filter { b -> a !== b && a.second[0] < b.second[2] && b.second[0] < a.second[2] && a.second[1] < b.second[3] && b.second[1] < a.second[3] }.map { "${a.first} over ${it.first}" } }
        }
        assertEquals(2, list.childCount)
        assertTrue(wrong.toString(), wrong.isEmpty())
    }
}
