package com.welteza.app.ui.basketFlow

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui.bonusdetails.ExpressBonusDetailsDialog2
import com.google.android.material.tabs.TabLayout
import com.welteza.app.kz.R
import com.welteza.app.model.ConfigSettings
import com.welteza.app.model.CouponType
import com.welteza.app.model.navCmd.CouponNavCmd
import com.welteza.app.model.navCmd.SettingsNavCmd
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.remote.defaults.RemoteSettingsDefaults
import com.welteza.app.repository.RemoteSettingsRepository
import com.welteza.app.storage.ConfigSettingsStorage
import com.welteza.app.ui.fenriNorFlow.ShareHistoryActivity
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.stakeFlow.ordinarBet.OrdinarBetDialog
import com.welteza.app.ui.stakeFlow.success.SuccessDialog
import coupon.CouponFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import testsupport.AppRun
import testsupport.Windows

/**
 * The coupon from the main activity's live list: the first odd tapped opens the single bet dialog,
 * whose "Add to bet slip" starts the coupon, and each further odd goes straight into it; the
 * basket button opens the coupon with its single, accumulator and system pages. Stakes are typed
 * into the amount field and placed with "Place a bet" against the local server. The coupon's
 * balance row, its accumulator bonus row and the success dialog's share icon act as a user meets them.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class CouponJobTest {

    private lateinit var main: MainWithBottomMenuActivity
    private lateinit var url: String

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun systemAccumulatorSingleAndClear() {
        openLiveList()

        // A system of three: two of three, as the page offers; an empty stake is refused.
        fillCoupon(3)
        var coupon = openCoupon()
        assertEquals("Accumulator", selectedTab(coupon))
        tab(coupon, "System")
        assertTrue(AppRun.texts(coupon).toString(), "System: 2 of 3" in AppRun.texts(coupon))
        assertEquals(listOf("Bet amount is required."), placeRefused(coupon, ""))
        val system = place(coupon, "300")
        assertTrue(system.toString(), system.containsAll(listOf("Bet", "300 ₸", "Combinations", "2 of 3", "Max winnings")))
        assertTrue(system.toString(), "0 ₸" !in system)
        // The emptied coupon closes.
        assertTrue(AppRun.waitFor(20) { Windows.dialog(main, BasketDialog::class.java) == null })
        assertBalance("700 ₸")

        // An accumulator of four less the one removed by its row's button; a stake under the
        // minimum is refused.
        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_live)!!)
        fillCoupon(4)
        coupon = openCoupon()
        assertTrue(AppRun.texts(coupon).toString(), "(Selections 4)" in AppRun.texts(coupon))
        val fourth = AppRun.texts(coupon).first { it.startsWith("Maple Row") }
        AppRun.tap(row(page(coupon), fourth).findViewById<View>(R.id.basket_item_remove_button)!!)
        assertTrue(AppRun.texts(coupon).toString(), AppRun.waitFor { AppRun.layOut(coupon); "(Selections 3)" in AppRun.texts(coupon) })
        assertTrue(fourth !in AppRun.texts(coupon))
        assertEquals(listOf("The minimum bet is 100 ₸"), placeRefused(coupon, "50"))
        val accumulator = place(coupon, "100")
        assertTrue(accumulator.toString(), accumulator.containsAll(listOf("Bet", "100 ₸", "Odds", "Possible winnings")))
        assertTrue(AppRun.waitFor(20) { Windows.dialog(main, BasketDialog::class.java) == null })
        assertBalance("600 ₸")

        // A single on the second of two selections: a tap on its row picks it on the single page.
        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_live)!!)
        fillCoupon(2)
        coupon = openCoupon()
        tab(coupon, "Single")
        val second = AppRun.texts(coupon).first { it.startsWith("Blue Herons") }
        AppRun.tap(row(page(coupon), second))
        val picked = coupon.findViewById<TextView>(R.id.basket_info_coefficient_text_view)!!
        assertTrue(AppRun.waitFor { picked.text == "1.63" })
        val single = place(coupon, "150")
        assertTrue(single.toString(), single.containsAll(listOf("Bet", "150 ₸", "Odds", "1.63")))

        // The other selection stays in the coupon, which stays open; "Clear the bet slip" takes
        // it, and the coupon and the basket button go.
        assertTrue(AppRun.waitFor { Windows.dialog(main, SuccessDialog::class.java) == null })
        AppRun.layOut(coupon)
        assertTrue(AppRun.texts(coupon).toString(), AppRun.texts(coupon).any { it.startsWith("River Town") })
        AppRun.tapAt(AppRun.viewWithText(page(coupon), "Clear the bet slip")!!)
        assertTrue(AppRun.texts(coupon).toString(), AppRun.waitFor(20) { Windows.dialog(main, BasketDialog::class.java) == null })
        // The basket button's hide runs as an animation: frames need the clock to move.
        val basket = main.findViewById<com.welteza.app.uiCore.widget.BasketFAB>(R.id.main_with_bottom_menu_basket_button)!!
        assertTrue("count ${basket.count}", AppRun.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); basket.visibility != View.VISIBLE })
        assertBalance("450 ₸")
    }

    /**
     * "Keep selections after a bet" on in the bet settings (SettingsNavCmd's "Bet" row): an
     * accumulator of two leaves both selections in the coupon, which stays open, and the server's
     * coupon keeps them: the same accumulator is placed again.
     */
    @Test
    fun keptSelectionsStayAfterAnAccumulator() {
        openLiveList()
        SettingsNavCmd().execute(main)
        for (name in listOf("Bet", "Keep selections after a bet")) {
            assertTrue(AppRun.texts(main).toString(), AppRun.waitFor { AppRun.layOut(main.window.decorView); AppRun.viewWithText(main.window.decorView, name) != null })
            AppRun.tap(Windows.views(row(main.window.decorView, name)).last { it.hasOnClickListeners() })
        }
        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_live)!!)
        fillCoupon(2)
        val coupon = openCoupon()
        assertEquals("Accumulator", selectedTab(coupon))
        val accumulator = place(coupon, "100")
        assertTrue(accumulator.toString(), accumulator.containsAll(listOf("Bet", "100 ₸")))
        assertTrue(AppRun.waitFor(20) { Windows.dialog(main, SuccessDialog::class.java) == null })
        assertTrue(Windows.dialog(main, BasketDialog::class.java) != null)
        AppRun.layOut(coupon)
        assertTrue(AppRun.texts(coupon).toString(), "(Selections 2)" in AppRun.texts(coupon))
        assertEquals(2, main.findViewById<com.welteza.app.uiCore.widget.BasketFAB>(R.id.main_with_bottom_menu_basket_button)!!.count)
        assertTrue(place(coupon, "100").containsAll(listOf("Bet", "100 ₸")))
        // The success dialog closes by its own countdown (left open, its countdown would reach the
        // next test's looper).
        assertTrue(AppRun.waitFor(20) { Windows.dialog(main, SuccessDialog::class.java) == null })
    }

    @Test
    fun aSingleLeavesTheCouponOnTheNewBalance() {
        openLiveList()
        fillCoupon(3)
        val coupon = openCoupon()
        tab(coupon, "Single")
        assertTrue(AppRun.texts(coupon).toString(), AppRun.waitFor(10, 100) { AppRun.layOut(coupon); balances(coupon) == listOf("1 000 ₸") })
        place(coupon, "150")

        // The coupon stays open on the other two selections, its balance row on what the bet left.
        assertTrue(AppRun.waitFor(20) { Windows.dialog(main, SuccessDialog::class.java) == null })
        assertTrue(AppRun.texts(coupon).toString(), AppRun.waitFor(20, 100) { AppRun.layOut(coupon); balances(coupon) == listOf("850 ₸") })
    }

    /** The coupon opened by its nav command shows the balance itself while the balance is not hidden. */
    @Test
    fun theCouponShowsTheBalanceWhileItIsNotHidden() {
        openLiveList()
        fillCoupon(2)
        CouponNavCmd(CouponType.EXPRESS).execute(main)
        var coupon: View? = null
        assertTrue(AppRun.waitFor { coupon = Windows.dialogView(main, CouponFragment::class.java); coupon != null })
        val (balance, masked) = listOf(R.id.balance_text_view, R.id.balance_hidden_text_view).map { coupon!!.findViewById<TextView>(it)!! }
        assertTrue(AppRun.waitFor { balance.text.isNotBlank() })
        assertEquals("'${balance.text}' ${balance.alpha}, '${masked.text}' ${masked.alpha}", listOf(1f, 0f), listOf(balance.alpha, masked.alpha))
    }

    @Test
    fun theAccumulatorBonusRowOpensItsDetails() {
        openLiveList()
        fillCoupon(3)
        val coupon = openCoupon()
        assertEquals("Accumulator", selectedTab(coupon))
        // On a phone's screen the row names its bonus, the bonus odds at the end of the same line.
        // (the row comes after the selections: the list is scrolled to its end first)
        AppRun.layOut(coupon, height = 2200)
        val rows = page(coupon).findViewById<RecyclerView>(R.id.basket_list)!!
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        AppRun.layOut(coupon, height = 2200)
        val value = page(coupon).findViewById<TextView>(R.id.bonus_value)!!
        val (valueAt, rowAt) = listOf(value, value.parent as View).map { AppRun.frameIn(coupon, it) }
        val caption = AppRun.viewWithText(value.parent as View, "Bonus")?.let { AppRun.frameIn(coupon, it) }
        assertTrue("row $rowAt: caption $caption, value '${value.text}' $valueAt", caption != null && caption.right <= valueAt.left &&
            caption.top < valueAt.bottom && valueAt.top < caption.bottom && valueAt.left > rowAt.centerX())
        AppRun.tapAt(value)
        var details: View? = null
        assertTrue(AppRun.waitFor { details = Windows.dialogView(main, ExpressBonusDetailsDialog2::class.java); details != null })
        assertTrue(AppRun.texts(details!!).toString(), AppRun.texts(details!!).single().startsWith("Accumulator bonus: an accumulator with total odds of at least 2.5"))
    }

    /**
     * While the odds stand, the coupon's bet controller keeps its odds-change part (the choice's
     * text, seek bar, Accept and Refuse) and its collapsed settings hidden.
     */
    @Test
    fun theCouponOffersNoOddsChangeChoiceWhileTheOddsStand() {
        openLiveList()
        fillCoupon(2)
        val coupon = openCoupon()
        val shown = listOf(
            R.id.bet_controller_view_strategy_content_message_description_text_view, R.id.bet_controller_view_strategy_content_indicator_seek_bar,
            R.id.bet_controller_view_strategy_content_accept_button, R.id.bet_controller_view_strategy_content_refuse_button,
            R.id.bet_controller_view_settings_content_indicator_seek_bar, R.id.bet_controller_view_settings_content_totals_button_switch,
        ).map { coupon.findViewById<View>(it)!! }.filter { it.isShown }.map { it.resources.getResourceEntryName(it.id) }
        assertEquals(emptyList<String>(), shown)
        assertTrue(AppRun.texts(coupon).toString(), AppRun.texts(coupon).none { it == "Accept" || it == "Refuse" })
    }

    /** The coupon on a phone's screen: its amount field, "Place a bet" and its selections' rows lie on it. */
    @Test
    fun theCouponsControlsAndSelectionsLieOnTheScreen() {
        openLiveList()
        fillCoupon(2)
        val coupon = openCoupon()
        AppRun.layOut(coupon, height = 2200)
        val list = page(coupon).findViewById<RecyclerView>(R.id.basket_list)!!
        val views = listOf(coupon.findViewById<View>(R.id.amount_edit_text)!!, button(coupon, R.id.bet_controller_view_make_bet_button)) +
            (0 until list.childCount).map { list.getChildAt(it) }
        val off = views.map { IntArray(2).also(it::getLocationOnScreen)[1] + it.height }.filter { it > 2200 }
        assertTrue("${views.size} views, bottoms past the screen: $off", list.childCount >= 2 && off.isEmpty())
        // The tabs, then the selections, then the amount controls under them: minus, the field
        // (with its hint) and plus on one row.
        val (tabs, selections, field, minus, plus) = listOf(R.id.basket_tab_layout, R.id.basket_view_pager, R.id.amount_edit_text, R.id.amount_minus_button, R.id.amount_plus_button)
            .map { AppRun.frameIn(coupon, coupon.findViewById(it)!!) }
        val hint = coupon.findViewById<EditText>(R.id.amount_edit_text)!!.hint
        assertTrue("tabs $tabs, selections $selections, field $field '$hint', minus $minus, plus $plus", tabs.bottom <= selections.top && selections.bottom <= field.top &&
            minus.right <= field.left && field.right <= plus.left && listOf(minus, plus).all { it.top < field.bottom && field.top < it.bottom } && !hint.isNullOrBlank())
    }

    @Test
    fun aPlacedSingleSharedFromTheSuccessDialog() {
        openLiveList()
        // The app's config address names the local server, whose settings offer GIFs for bets not
        // yet settled (GifSettings); the settings are read again, as at a start.
        GlobalContext.get().get<ConfigSettingsStorage>().setConfigSettings(ConfigSettings(url + "api/fb/app-settings/app-android", 5))
        GlobalContext.get().get<RemoteSettingsRepository>().refreshRemoteSettings()
        assertTrue(AppRun.waitFor(20) { GlobalContext.get().get<RemoteSettingsGetter>().gifSettings != RemoteSettingsDefaults.defaultGifSettings })
        assertTrue(AppRun.waitFor(20) { firstOdds().isNotEmpty() })
        val odd = firstOdds()[0].text.toString()
        AppRun.tapAt(firstOdds()[0])
        val dialog = Windows.dialogView(main, OrdinarBetDialog::class.java) ?: throw AssertionError("no single bet dialog")
        // The sheet, made transparent by StakeDialog, has its ground under its texts, which keep off its edges.
        assertTrue("the single bet sheet has no ground", sheetGround(dialog.findViewById(R.id.ordinar_bet_controller_view)!!))
        val edge = (16 * dialog.resources.displayMetrics.density).toInt()
        val sheet = dialog.findViewById<View>(R.id.ordinar_bet_controller_view)!!.parent as View
        val texts = listOf(R.id.ordinar_match_name_text_view, R.id.ordinar_stake_name_text_view, R.id.ordinar_stake_value_text_view).map { AppRun.frameIn(sheet, sheet.findViewById(it)!!) }
        assertTrue("texts $texts in ${sheet.width}", texts.all { it.left >= edge && it.right <= sheet.width - edge })
        dialog.findViewById<EditText>(R.id.amount_edit_text)!!.setText("150")
        AppRun.tap(button(dialog, R.id.bet_controller_view_make_bet_button))
        var success: View? = null
        assertTrue(AppRun.waitFor { success = Windows.dialogView(main, SuccessDialog::class.java); success != null })

        // The share icon opens the share screen with the bet's card; its share button sends the
        // card's picture to the system's chooser.
        val icon = success!!.findViewById<View>(R.id.stake_success_share_bet_image_view)!!
        assertEquals(View.VISIBLE, icon.visibility)
        // On a phone's screen the bet's lines, then the history and share icons, then the close button, each seen.
        AppRun.layOut(success!!, height = 2200)
        val spans = listOf(R.id.third_line_value, R.id.stake_success_history_image_view, R.id.stake_success_share_bet_image_view, R.id.success_close_button)
            .map { success!!.findViewById<View>(it)!! }.map { IntArray(2).also(it::getLocationOnScreen)[1].let { top -> top..top + it.height } }
        assertTrue("third line, history, share, close: $spans", spans.all { it.last in it.first + 1..2200 } && spans[0].last <= spans[1].first && spans[1].last <= spans[3].first)
        // The done animation stands over the lines, the sheet's ground under them.
        val done = success!!.findViewById<View>(R.id.success_icon)!!
        assertTrue("done ${AppRun.span(done)}, ground ${sheetGround(done)}", done.height > 0 && AppRun.span(done).last <= AppRun.span(success!!.findViewById(R.id.first_line_label)!!).first && sheetGround(done))
        // Each line's label at its start and its value beside it, on the screen: Bet 150 ₸, Odds, Possible winnings.
        val lines = listOf(R.id.first_line_label to R.id.first_line_value, R.id.second_line_label to R.id.second_line_value, R.id.third_line_label to R.id.third_line_value)
            .map { (l, v) -> listOf(l, v).map { success!!.findViewById<TextView>(it)!! }.map { it.text.toString() to AppRun.frameIn(success!!, it) } }
        assertTrue("lines: $lines", lines[0].map { it.first } == listOf("Bet", "150 ₸") && lines.all { (l, v) ->
            l.second.right <= v.second.left && v.second.right <= 1080 && l.second.top < v.second.bottom && v.second.top < l.second.bottom && v.second.width() > 0 })
        AppRun.tap(icon)
        val opened = shadowOf(main).nextStartedActivity ?: throw AssertionError("the share icon opened nothing")
        val share = Robolectric.buildActivity(ShareHistoryActivity::class.java, opened).setup().visible().get()
        AppRun.chooserAt(share)
        assertTrue(AppRun.texts(share).toString(), AppRun.shows(share, "150 ₸", odd))
        // On a phone's screen: the bet's card at the top of its scrolled page, the share button under the page, on the screen.
        val screen = share.window.decorView.also { AppRun.layOut(it, height = 2200) }
        val (page, card, button) = listOf(R.id.share_bet_nested_scroll_view, R.id.share_bet_view, R.id.share_bet_share_button)
            .map { AppRun.frameIn(screen, screen.findViewById(it)!!) }
        assertTrue("$page $card $button", card.top in page.top until page.bottom && page.bottom <= button.top && button.height() in 1..300 && button.bottom <= 2200)
        // The card starts with the bet, no empty line in it, each caption over its value; the
        // amounts' switch has its word and the gif search's icon lies on the screen.
        // (the screen animates its page's changes: once they have run)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppRun.layOut(screen, height = 2200)
        val cardView = screen.findViewById<View>(R.id.share_bet_view)!!
        val cardLines = Windows.views(cardView).filterIsInstance<TextView>().filter { it.isShown && it.width > 0 && it.height > 0 }
        val first = cardLines.filter { it.text.isNotBlank() }.minOf { AppRun.frameIn(screen, it).top } - AppRun.frameIn(screen, cardView).top
        val blank = cardLines.filter { it.text.isBlank() }.map { share.resources.getResourceEntryName(it.id) }
        val (caption, value) = listOf("Bet amount", "150 ₸").map { AppRun.frameIn(screen, AppRun.viewWithText(cardView, it)!!) }
        val switch = screen.findViewById<TextView>(R.id.share_bet_show_amount_switch_compat)!!
        val searchIcon = AppRun.frameIn(screen, screen.findViewById(R.id.additional_search_icon)!!)
        assertTrue("first text ${first}px into the card, blank $blank, caption $caption, value $value, switch '${switch.text}', search icon $searchIcon",
            first <= 32 * share.resources.displayMetrics.density && blank.isEmpty() && caption.bottom <= value.top && switch.text.isNotBlank() && searchIcon.right <= 1080)
        AppRun.tap(share.findViewById<View>(R.id.share_bet_share_button)!!)
        var sent: Intent? = null
        assertTrue(AppRun.waitFor(30, 100) { shadowOf(share).nextStartedActivity?.also { sent = it } != null })
        assertEquals(Intent.ACTION_CHOOSER, sent!!.action)
        val send = sent!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString().startsWith("content://com.welteza.app.kz.provider/"))
    }

    /** Whether the layout root that holds [view] (a stake dialog's sheet) has an opaque ground. */
    private fun sheetGround(view: View) = ((view.parent as View).background as? android.graphics.drawable.ColorDrawable)?.alpha == 255

    /** The balance shown after each "Main balance" of the coupon. */
    private fun balances(coupon: View): List<String> = AppRun.texts(coupon).let { t -> t.indices.filter { t[it] == "Main balance" }.map { t[it + 1] } }

    private fun openLiveList() {
        url = AppRun.startServer()
        AppRun.signIn()
        main = AppRun.startMain()
        AppRun.idle()
        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_live)!!)
    }

    /** The "1" odds of the first [count] live matches: the first through the single bet dialog. */
    private fun fillCoupon(count: Int) {
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(20) { firstOdds().size >= count })
        AppRun.tapAt(firstOdds()[0])
        val dialog = Windows.dialogView(main, OrdinarBetDialog::class.java) ?: throw AssertionError("no single bet dialog")
        AppRun.tap(button(dialog, R.id.bet_controller_view_add_to_basket_button))
        assertTrue(AppRun.waitFor { Windows.dialog(main, OrdinarBetDialog::class.java) == null })
        for (i in 1 until count) {
            val button = main.findViewById<View>(R.id.main_with_bottom_menu_basket_button)!!
            AppRun.tapAt(firstOdds()[i])
            assertTrue(AppRun.waitFor { button.visibility == View.VISIBLE && (button as com.welteza.app.uiCore.widget.BasketFAB).count == i + 1 })
        }
    }

    /** The first odd of each live match row shown. */
    private fun firstOdds(): List<TextView> {
        AppRun.layOut(main.window.decorView)
        return Windows.views(main.window.decorView)
            .filter { it.id == R.id.stake_value && (it as TextView).text.isNotBlank() }
            .map { it as TextView }.chunked(5).map { it.first() }
    }

    private fun openCoupon(): View {
        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_basket_button)!!)
        var coupon: View? = null
        assertTrue(AppRun.waitFor { coupon = Windows.dialogView(main, BasketDialog::class.java); coupon != null })
        return coupon!!
    }

    private fun tab(coupon: View, name: String) {
        val tabs = coupon.findViewById<TabLayout>(R.id.basket_tab_layout)!!
        AppRun.tap((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == name }.view)
        assertTrue(AppRun.waitFor { selectedTab(coupon) == name })
        // The page's list lays its rows out with the window's next layout.
        AppRun.layOut(coupon)
    }

    private fun selectedTab(coupon: View) = coupon.findViewById<TabLayout>(R.id.basket_tab_layout)!!.let { it.getTabAt(it.selectedTabPosition)!!.text }

    /** The texts that refuse [amount] on the coupon, which stays open. */
    private fun placeRefused(coupon: View, amount: String): List<String> {
        coupon.findViewById<EditText>(R.id.amount_edit_text)!!.setText(amount)
        AppRun.tap(button(coupon, R.id.bet_controller_view_make_bet_button))
        AppRun.layOut(coupon)
        assertTrue(Windows.dialog(main, BasketDialog::class.java) != null)
        return AppRun.texts(coupon).filter { it.startsWith("The minimum") || it.startsWith("Bet amount") }
    }

    /** Places [amount] and gives what the success dialog shows. */
    private fun place(coupon: View, amount: String): List<String> {
        // The last bet's success dialog closes by its own countdown first.
        assertTrue(AppRun.waitFor { Windows.dialog(main, SuccessDialog::class.java) == null })
        coupon.findViewById<EditText>(R.id.amount_edit_text)!!.setText(amount)
        AppRun.tap(button(coupon, R.id.bet_controller_view_make_bet_button))
        var success: View? = null
        assertTrue(AppRun.waitFor { success = Windows.dialogView(main, SuccessDialog::class.java); success != null })
        return AppRun.texts(success!!)
    }

    /**
     * The balance the Others tab shows once the server's new balance has come in. The bottom menu
     * is reached as a user reaches it: once the success dialog over the screen has closed by its
     * countdown (a tab left earlier takes the coupon's window down with the live list, and the
     * coupon's closing, sent meanwhile, is lost).
     */
    private fun assertBalance(balance: String) {
        assertTrue(AppRun.waitFor(20) { Windows.dialog(main, SuccessDialog::class.java) == null })
        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_others)!!)
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(15) { AppRun.layOut(main.window.decorView); balance in AppRun.texts(main) })
    }

    /** A bet controller's button: its own background view takes the taps. */
    private fun button(root: View, id: Int): View = root.findViewById<View>(id)!!.findViewById<View>(R.id.background_view)!!

    /** The coupon's page shown now (single, accumulator or system). */
    private fun page(coupon: View): View {
        val pager = coupon.findViewById<ViewPager2>(R.id.basket_view_pager)!!
        return (pager.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(pager.currentItem)!!
    }

    /** The list row under [root] that shows [text]. */
    private fun row(root: View, text: String): View {
        var row: View = AppRun.viewWithText(root, text)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }
}
