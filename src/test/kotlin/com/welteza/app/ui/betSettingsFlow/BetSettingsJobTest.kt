package com.welteza.app.ui.betSettingsFlow

import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.stake.DefaultStakeDialogFragment
import com.warkiz.widget.IndicatorSeekBar
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.SettingsNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.stakeFlow.ordinarBet.OrdinarBetDialog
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
 * The bet settings from the settings screen (the program's SettingsNavCmd, its "Bet" and "Odds"
 * rows): the option rows show their names, a choice stays checked when the screen opens again,
 * and the next bet follows it: the live list shows the odds in the chosen format and the single
 * bet dialog's odds-change setting stands where the settings put it. On a phone's screen the Bet
 * rows stand under the toolbar, each value beside its name.
 * Back on the default bet amount's sheet closes it for good.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class BetSettingsJobTest {

    private lateinit var main: MainWithBottomMenuActivity

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun oddsChangesAndFormatChosenInSettingsReachTheNextBet() {
        AppRun.startServer()
        AppRun.signIn()
        main = AppRun.startMain()
        AppRun.idle()

        openSettingsRow("Bet")
        AppRun.layOut(main.window.decorView, 2200)
        val toolbar = AppRun.frameIn(main.window.decorView, AppRun.shownScreen(main)!!.requireView().findViewById(R.id.toolbar_container))
        for ((name, value) in listOf("Currency" to "KZT", "Default bet amount" to "30", "Increase" to "100", "Decrease" to "100")) {
            val (n, v) = listOf(name, value).map { AppRun.frameIn(main.window.decorView, AppRun.viewWithText(row(name), it)!!) }
            assertTrue("toolbar $toolbar, $name $n, $value $v",
                n.top >= toolbar.bottom && n.width() > 0 && n.right <= v.left && v.right <= 1080 && n.top < v.bottom && v.top < n.bottom)
        }
        // Back on the default bet amount's sheet closes it for good: its fragment goes with it.
        tapRow("Default bet amount")
        var stake: DefaultStakeDialogFragment? = null
        assertTrue(AppRun.waitFor { stake = Windows.dialog(main, DefaultStakeDialogFragment::class.java); stake != null })
        (stake!!.requireDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()
        assertTrue(AppRun.waitFor { !stake!!.isAdded })
        assertEquals(
            mapOf("Accept any odds" to false, "Accept higher odds" to false, "Accept changed totals and odds" to false, "Keep selections after a bet" to false),
            switches(),
        )
        tapRow("Accept any odds")
        openSettingsRow("Bet")
        assertEquals(true, switches()["Accept any odds"])

        openSettingsRow("Odds")
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).containsAll(listOf("Decimal odds, for example 1.50", "Fractional odds, for example 1/2")))
        tapRow("Fractional odds, for example 1/2")
        assertEquals(mapOf("1.50" to false, "1/2" to true), switches())

        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_live)!!)
        var odds: List<TextView> = emptyList()
        assertTrue(AppRun.waitFor(20) { odds = odds(); odds.isNotEmpty() })
        assertTrue(odds.map { it.text }.toString(), odds.all { "/" in it.text })

        AppRun.tapAt(odds.first())
        val dialog = Windows.dialogView(main, OrdinarBetDialog::class.java) ?: throw AssertionError("no single bet dialog")
        AppRun.tap(dialog.findViewById<View>(R.id.bet_controller_view_settings_button)!!)
        // The seek bar's stops: none, only higher odds, any odds; its text says the stop's rule.
        assertEquals(2, dialog.findViewById<IndicatorSeekBar>(R.id.bet_controller_view_settings_content_indicator_seek_bar)!!.progress)
        assertEquals("Accept any change of odds", dialog.findViewById<TextView>(R.id.bet_controller_view_strategy_content_message_description_text_view)!!.text.toString())

        // On a phone's screen the open settings read "Settings", then the seek bar with each stop's
        // rule side by side under it, the chosen one's under the thumb, then the totals switch's words.
        val bar = dialog.findViewById<IndicatorSeekBar>(R.id.bet_controller_view_settings_content_indicator_seek_bar)!!
        val at = { AppRun.layOut(dialog, height = 2200); AppRun.frameIn(dialog, bar) }
        val thumb = { at().let { it.left + bar.paddingLeft + (it.width() - bar.paddingLeft - bar.paddingRight) * bar.progress / bar.max } }
        val rules = { listOf("Do not accept changes of odds", "Accept only higher odds", "Accept any change of odds")
            .map { AppRun.frameIn(dialog, AppRun.viewWithText(dialog, it) ?: throw AssertionError("no \"$it\" in ${AppRun.texts(dialog)}")) } }
        AppRun.layOut(dialog, height = 2200)
        val settings = AppRun.frameIn(dialog, dialog.findViewById(R.id.bet_controller_view_settings_button)!!)
        val word = AppRun.frameIn(dialog, AppRun.viewWithText(dialog, "Settings") ?: throw AssertionError("no \"Settings\" in ${AppRun.texts(dialog)}"))
        val totals = dialog.findViewById<CompoundButton>(R.id.bet_controller_view_settings_content_totals_button_switch)!!
        assertTrue("settings $settings ($word), bar ${at()}, thumb ${thumb()}, rules ${rules()}, switch '${totals.text}' ${AppRun.frameIn(dialog, totals)}",
            settings.contains(word) && rules().zipWithNext().all { (a, b) -> a.right <= b.left } && rules().all { it.top >= at().bottom && it.bottom <= 2200 }
                && thumb() in rules()[2].left..rules()[2].right && totals.text.toString() == "Accept changed totals and odds" && AppRun.frameIn(dialog, totals).bottom <= 2200)

        // A drag of the thumb to the middle stop chooses only higher odds, as the settings then show.
        val (from, to, y) = Triple(thumb().toFloat(), at().exactCenterX(), at().exactCenterY())
        val now = android.os.SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)
            .forEach { (action, x) -> dialog.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0)) }
        AppRun.idle()
        assertTrue("progress ${bar.progress} of ${bar.max}, thumb ${thumb()}, rules ${rules()}", bar.progress == 1 && thumb() in rules()[1].left..rules()[1].right)
        openSettingsRow("Bet")
        assertEquals(mapOf("Accept any odds" to false, "Accept higher odds" to true), switches().filterKeys { it.startsWith("Accept") && "totals" !in it })
    }

    private fun openSettingsRow(name: String) {
        SettingsNavCmd().execute(main)
        assertTrue(AppRun.waitFor { AppRun.layOut(main.window.decorView); AppRun.viewWithText(main.window.decorView, name) != null })
        tapRow(name)
        AppRun.waitFor(2) { false }
    }

    /** A tap on the list row that shows [text]: on the row's part that takes taps, laid over it. */
    private fun tapRow(text: String) {
        AppRun.layOut(main.window.decorView)
        AppRun.tap(Windows.views(row(text)).last { it.hasOnClickListeners() })
    }

    private fun row(text: String): View {
        var row: View = AppRun.viewWithText(main.window.decorView, text) ?: throw AssertionError("no \"$text\" in ${AppRun.texts(main)}")
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    /** The switch rows shown: each row's name and whether its switch is on. */
    private fun switches(): Map<String, Boolean> {
        AppRun.layOut(main.window.decorView)
        return Windows.views(main.window.decorView).filterIsInstance<CompoundButton>().associate { switch ->
            var row: View = switch
            while (row.parent !is RecyclerView) row = row.parent as View
            AppRun.texts(row).first() to switch.isChecked
        }
    }

    private fun odds(): List<TextView> {
        AppRun.layOut(main.window.decorView)
        return Windows.views(main.window.decorView).filter { it.id == R.id.stake_value && (it as TextView).text.isNotBlank() }.map { it as TextView }
    }
}
