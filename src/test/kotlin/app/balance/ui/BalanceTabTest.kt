package app.balance.ui

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.tabs.TabLayout
import com.welteza.app.kz.R
import com.welteza.app.model.ProfileTab
import com.welteza.app.model.navCmd.ProfileNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.uiCore.widget.EditTextWrapper
import com.welteza.app.uiCore.widget.TabWithBadge
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.AppRun
import testsupport.Windows
import app.transactiondetails.TransactionDetailsDialog
import bonusinfo.BonusInfoDialog
import com.welteza.app.ui.bonusInfoFlow.BonusInfoFragment
import com.google.android.material.shape.MaterialShapeDrawable

/**
 * The account's money as the signed-in user sees it: the others tab's header and its balance screen,
 * and the profile's balance tab, show the local server's balance, the user's login and name, the
 * deposit the server holds for the account (its opening 1 000) and, once a promo code is entered on
 * the tab, the bonus it credits, whose row opens the bonus's rules. On a phone's screen each balance,
 * button, bonus and transaction row shows its texts apart, and the balance screen's tab titles read
 * light on their strip.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class BalanceTabTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun balanceAndProfileTabsShowTheServersAccount() {
        AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.startMain()
        AppRun.idle()

        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_others)!!)
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(10, 100) { "1 000 ₸" in AppRun.texts(main) })
        AppRun.tap(main.findViewById<View>(R.id.balance_button)!!)
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(10, 100) {
            AppRun.layOut(main.window.decorView)
            AppRun.texts(main).containsAll(listOf("Balance", "1 000 ₸", "Deposit", "+1 000 ₸", "Transactions", "Notifications"))
        })

        ProfileNavCmd(ProfileTab.BALANCE).execute(main)
        val shown = AppRun.waitFor(10, 100) {
            AppRun.layOut(main.window.decorView)
            AppRun.texts(main).let { "Deposit" in it && "+1 000 ₸" in it }
        }
        val texts = AppRun.texts(main)
        assertTrue("the profile's balance tab lists the server's deposit: $texts", shown)
        assertTrue("the login and the name: $texts", "100001" in texts && "Demo" in texts)

        AppRun.tap(main.findViewById<View>(R.id.enter_promo_code_button)!!)
        val dialog = ShadowDialog.getLatestDialog()!!
        // On a phone's screen the promo code sheet, on its own ground, shows the code field with its hint and Paste beside
        // it, Apply under both, and no other button.
        val promoSheet = dialog.window!!.decorView
        AppRun.layOut(promoSheet, height = 2200)
        val codeField = dialog.findViewById<EditTextWrapper>(R.id.promo_code_edit_text)!!
        val (code, paste, apply) = listOf<View>(codeField, dialog.findViewById(R.id.paste_button), dialog.findViewById(R.id.activate_promo_code_button))
            .map { AppRun.frameIn(promoSheet, it) }
        val ground = (codeField.parent as View).background
        assertTrue("ground $ground, code '${codeField.hint}' $code, paste ${AppRun.texts(dialog.findViewById<View>(R.id.paste_button))} $paste, apply $apply, spare ${dialog.findViewById<View>(R.id.button).isShown}",
            (ground as? ColorDrawable)?.alpha == 255 && codeField.hint?.toString() == "Promo code" && AppRun.texts(dialog.findViewById<View>(R.id.paste_button)) == listOf("Paste")
                && code.width() > 0 && code.right <= paste.left && code.top == paste.top && apply.height() > 0
                && apply.top >= maxOf(code.bottom, paste.bottom) && apply.bottom <= 2200 && !dialog.findViewById<View>(R.id.button).isShown)
        editText(dialog.findViewById(R.id.promo_code_edit_text)!!).setText("WELCOME10")
        AppRun.tapIn(dialog.findViewById(R.id.activate_promo_code_button)!!)
        AppRun.waitFor(3, 100) { false }
        ProfileNavCmd(ProfileTab.BALANCE).execute(main)
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(10, 100) {
            AppRun.layOut(main.window.decorView)
            AppRun.texts(main).let { "Welcome bonus" in it && "+10 ₸" in it }
        })

        // On a phone's screen the bonuses' block is named, and the bonus's card shows its name and value side by side.
        AppRun.layOut(main.window.decorView, 2200)
        val (bonusName, bonusValue) = listOf(R.id.bonus_title_text_view, R.id.bonus_value_text_view).map { AppRun.frameIn(main.window.decorView, main.findViewById(it)) }
        assertTrue("name $bonusName, value $bonusValue in ${AppRun.texts(main)}", "Bonuses" in AppRun.texts(main) && bonusName.width() > 0 && bonusName.right <= bonusValue.left)

        // The bonus's row opens its rules: the server's bet type and minimum odds.
        AppRun.tapRow(main.window.decorView, "Welcome bonus")
        assertTrue("the bonus's rules", AppRun.dialogShows("Only the whole bonus can be wagered"))
        assertTrue("the bonus's rules: ${testsupport.Windows.shownDialogView()?.let { AppRun.texts(it) }}", AppRun.dialogShows("Bet type: single or accumulator with minimum odds 1.1"))
        // Its sheet names the time left and closes by a button with a picture.
        val sheet = Windows.dialogView(main, BonusInfoDialog::class.java)!!
        assertTrue(AppRun.texts(sheet).toString(), AppRun.waitFor(5, 100) { "Time left" in AppRun.texts(sheet) } && sheet.findViewById<ImageView>(R.id.icon_image).drawable != null)
    }

    /** The bonus's More opens its rules page on a phone's screen: the page fills the screen under the bar, whose title reads light on it. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theBonusRulesPageFillsTheScreenUnderItsBar() {
        AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.startMain()
        ProfileNavCmd(ProfileTab.BALANCE).execute(main)
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "+1 000 ₸"))
        AppRun.tap(main.findViewById<View>(R.id.enter_promo_code_button)!!)
        val dialog = ShadowDialog.getLatestDialog()!!
        editText(dialog.findViewById(R.id.promo_code_edit_text)!!).setText("WELCOME10")
        AppRun.tapIn(dialog.findViewById(R.id.activate_promo_code_button)!!)
        AppRun.waitFor(3, 100) { false }
        ProfileNavCmd(ProfileTab.BALANCE).execute(main)
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "Welcome bonus", "+10 ₸"))
        AppRun.tapRow(main.window.decorView, "Welcome bonus")
        assertTrue("the bonus's rules", AppRun.dialogShows("Only the whole bonus can be wagered"))
        AppRun.tap(Windows.dialogView(main, BonusInfoDialog::class.java)!!.findViewById(R.id.badge_icon))
        assertTrue(AppRun.shownScreen(main).toString(), AppRun.waitFor(5, 100) { AppRun.shownScreen(main) is BonusInfoFragment })
        val page = AppRun.shownScreen(main)!!.requireView()
        val bar = page.findViewById<View>(R.id.toolbar_container)
        val title = bar.findViewById<TextView>(R.id.title_text_view)
        val webView = page.findViewById<WebView>(R.id.web_view)
        AppRun.waitFor(5, 100) { shadowOf(webView).lastLoadedUrl != null && !page.isLayoutRequested }
        // Where the page's layout puts the web view (under Robolectric a WebView takes no frame of its own).
        val web = (webView.layoutParams as ConstraintLayout.LayoutParams).constraintWidget.run { Rect(x, y, x + width, y + height) }
        assertTrue("page ${page.width}x${page.height}, bar ${bar.bottom}, web view $web loading ${shadowOf(webView).lastLoadedUrl}, '${title.text}' ${Integer.toHexString(title.currentTextColor)} on ${ground(bar)?.let { Integer.toHexString(it) }}",
            bar.height > 0 && web == Rect(0, bar.bottom, page.width, page.height) && shadowOf(webView).lastLoadedUrl.endsWith("/api/rules?bonus_id=1") &&
                title.text == "Welcome bonus" && ground(bar)?.let { Color.luminance(title.currentTextColor) - Color.luminance(it) > 0.5 } == true)
    }

    @Test
    fun theBalanceScreensDepositAndWithdrawOpenTheirMethods() {
        AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.startMain()
        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_others)!!)
        AppRun.tap(main.findViewById<View>(R.id.balance_button)!!)
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "Balance", "1 000 ₸", "Withdraw", "Deposit"))
        val wallet = main.findViewById<View>(R.id.balance_toolbar_view_pager)!!

        AppRun.tapAt(wallet.findViewById(R.id.right_action_name))
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "Bank card", "Min 100 ₸  Max 500 000 ₸"))
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "Balance", "Withdraw"))
        AppRun.tapAt(main.findViewById<View>(R.id.balance_toolbar_view_pager)!!.findViewById(R.id.left_action_name))
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "Bank card", "Min 1 000 ₸  Max 300 000 ₸"))
    }

    /**
     * The balance screen on a phone's screen, top down: the wallet card, the tab strip with its
     * titles, then the pages, the transactions page showing the server's deposit.
     */
    @Test
    fun theBalanceScreenShowsItsCardThenItsTabsThenItsTransactions() {
        AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.startMain()
        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_others)!!)
        AppRun.tap(main.findViewById<View>(R.id.balance_button)!!)
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "Balance", "Deposit", "+1 000 ₸"))
        AppRun.layOut(main.window.decorView, height = 2200)
        val card = main.findViewById<View>(R.id.balance_toolbar_view_pager)!!
        val tabs = main.findViewById<TabLayout>(R.id.balance_tab_layout)!!
        val pages = main.findViewById<View>(R.id.balance_content_view_pager)!!
        val deposit = AppRun.viewWithText(main.window.decorView, "+1 000 ₸")!!
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView as TabWithBadge }
            .map { tab -> listOf(R.id.center_label, R.id.right_label).map { tab.findViewById<TextView>(it) }.single { it.isShown } }
        val strip = ground(tabs)
        val name = AppRun.viewWithText(pages, "Deposit")!!
        val (nameAt, amountAt) = listOf(name, deposit).map { AppRun.frameIn(main.window.decorView, it) }
        val wrong = listOfNotNull(
            "the card ${span(card)} over the tabs ${span(tabs)} over the pages ${span(pages)}".takeUnless { bottom(card) <= top(tabs) && bottom(tabs) <= top(pages) },
            "the deposit's row ${span(deposit)} in the pages ${span(pages)}".takeUnless { top(deposit) >= top(pages) && bottom(deposit) <= bottom(pages) },
            "the tabs' titles ${titles.map { span(it) + " " + it.width }} in the tabs ${span(tabs)}".takeUnless { titles.all { it.width > 0 && top(it) >= top(tabs) && bottom(it) <= bottom(tabs) } },
            "the tabs' titles ${titles.map { Integer.toHexString(it.currentTextColor) }} on ${strip?.let { Integer.toHexString(it) }}"
                .takeUnless { strip != null && titles.all { Color.luminance(it.currentTextColor) - Color.luminance(strip) > 0.5 } },
            "the deposit's name $nameAt and amount $amountAt".takeUnless { nameAt.right <= amountAt.left && nameAt.top < amountAt.bottom && amountAt.top < nameAt.bottom },
        )
        assertTrue(wrong.toString(), wrong.isEmpty())
    }

    /** The profile's balance tab: its rows (the deposit button first) start under the toolbar, on the screen. */
    @Test
    fun theProfilesBalanceTabShowsItsRowsOnTheScreen() {
        AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.startMain()
        ProfileNavCmd(ProfileTab.BALANCE).execute(main)
        var deposit: View? = null
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(10, 100) {
            AppRun.layOut(main.window.decorView, height = 2200)
            deposit = main.findViewById<View>(R.id.deposit_button)
            deposit?.isShown == true
        })
        val toolbar = main.findViewById<View>(R.id.toolbar_container)!!
        assertTrue("the toolbar ${span(toolbar)}, the deposit button ${span(deposit!!)}", top(deposit!!) >= bottom(toolbar) && bottom(deposit!!) <= 2200)

        // The balance beside the bonus balance, Deposit with its word just under them, the deposit's name, date and
        // amount each in its own place, and no tab strip of the balance screen, whose layout the page shares, under the rows.
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "+1 000 ₸"))
        val decor = main.window.decorView
        AppRun.layOut(decor, height = 2200)
        val at = { v: View -> AppRun.frameIn(decor, v) }
        val (balance, bonus) = listOf(R.id.balance_value_text_view, R.id.bonus_balance_value_text_view).map { at(main.findViewById(it)) }
        val label = deposit!!.findViewById<TextView>(R.id.deposit_button_label_text_view)
        val amount = AppRun.viewWithText(decor, "+1 000 ₸")!!
        val row = listOf(R.id.count_text, R.id.footer_text).map { at((amount.parent as View).findViewById(it)) } + at(amount)
        val strip = main.findViewById<View>(R.id.balance_tab_layout)
        assertTrue("balance $balance, bonus $bonus, Deposit '${label.text}' ${at(label)} in ${at(deposit!!)}, row $row, strip shown ${strip.isShown}",
            balance.width() > 0 && !Rect.intersects(balance, bonus) && label.text == "Deposit" && at(deposit!!).contains(at(label)) &&
                at(deposit!!).top - balance.bottom in 0..(32 * main.resources.displayMetrics.density).toInt() &&
                row.all { it.width() > 0 } && row.indices.all { i -> (i + 1 until row.size).none { Rect.intersects(row[i], row[it]) } } && !strip.isShown)

        // The deposit's row opens its details: date, name, amount, kind and number on the screen, one under another.
        AppRun.tapRow(main.window.decorView, "+1 000 ₸")
        var details: View? = null
        assertTrue("no transaction's details", AppRun.waitFor { details = Windows.dialogView(main, TransactionDetailsDialog::class.java); details != null })
        AppRun.layOut(details!!, height = 2200)
        val shown = listOf(R.id.date_and_time_text, R.id.details_text, R.id.transaction_value_text, R.id.transaction_type_text, R.id.transaction_number_text)
            .map { details!!.findViewById<View>(it)!! }
        assertTrue("the details' texts ${shown.map { span(it) }}", shown.all { top(it) >= 0 && it.height in 1..300 && bottom(it) <= 2200 } &&
            shown.sortedBy { top(it) }.zipWithNext().all { (a, b) -> bottom(a) <= top(b) })
        val labels = listOf(R.id.date_and_time_title, R.id.details_title, R.id.transaction_number_title).map { details!!.findViewById<TextView>(it).text.toString() }
        assertTrue("the details' labels $labels", labels.all { it.isNotBlank() })
    }

    /** The colour [view] is drawn on: its own background's, plain or Material's. */
    private fun ground(view: View): Int? = when (val background = view.background) {
        is ColorDrawable -> background.color
        is MaterialShapeDrawable -> background.fillColor?.defaultColor
        else -> null
    }

    private fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]

    private fun bottom(view: View) = top(view) + view.height

    private fun span(view: View) = "${top(view)}..${bottom(view)}"

    private fun editText(view: View): EditText = when (view) {
        is EditText -> view
        else -> (0 until (view as android.view.ViewGroup).childCount).firstNotNullOf { runCatching { editText(view.getChildAt(it)) }.getOrNull() }
    }
}
