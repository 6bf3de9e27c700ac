package com.welteza.app.ui.lansaVoSettingsFlow

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.domain.auth.StakeScreen
import app.topmatches.TopMatchViewHolder2
import app.lansavo.FastBetDialog
import app.melnevel.FastBetInfoDialog
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.MainMatchesNavCmd
import com.welteza.app.model.navCmd.SettingsNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lansavo.FastBetState
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import testsupport.AppRun
import testsupport.Windows

/**
 * The fast bet's settings from the settings screen's "Fast bet" row: its switch turns it on (the
 * info dialog shows and is closed), and its "Fast bet amount" row refuses 30 in the amount dialog
 * (under the minimum bet), steps 150 up to 250 with its plus and down to 50 with its minus (two
 * pictures of their own), then takes 200 and shows it. Then an odd of the home feed's top
 * matches, held down, places a 200 bet by itself once the fast bet's countdown has run: the popup
 * shows it and the balance drops from 1 000 to 800.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class FastBetJobTest {

    private lateinit var main: MainWithBottomMenuActivity

    @After
    fun tearDown() = AppRun.stop()

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun turnedOnWithItsAmountAHeldOddPlacesTheBet() {
        AppRun.startServer()
        AppRun.signIn()
        main = AppRun.startMain()
        AppRun.idle()

        SettingsNavCmd().execute(main)
        assertTrue(AppRun.waitFor { AppRun.layOut(main.window.decorView); AppRun.viewWithText(main.window.decorView, "Fast bet") != null })
        tapRow("Fast bet")
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor { AppRun.layOut(main.window.decorView); AppRun.viewWithText(main.window.decorView, "Fast bet amount") != null })

        tapRow("Fast bet")
        var info: View? = null
        assertTrue(AppRun.waitFor { info = Windows.dialogView(main, FastBetInfoDialog::class.java); info != null })
        // On a phone's screen the info sheet reads its title, its text, then its button, one under
        // the other on the screen.
        AppRun.layOut(info!!, height = 2200)
        val infoRows = listOf(R.id.title_text_view, R.id.message_part_1_text_view, R.id.action_button).map { AppRun.frameIn(info!!, info!!.findViewById(it)!!) }
        assertTrue("title, text, button: $infoRows", infoRows.zipWithNext().all { (a, b) -> a.bottom <= b.top } && infoRows.all { it.height() > 0 && it.bottom <= 2200 })
        AppRun.tap(info!!.findViewById<View>(R.id.action_button)!!)
        assertTrue(AppRun.waitFor { Windows.dialog(main, FastBetInfoDialog::class.java) == null })

        // Back on the amount's sheet closes it for good: its fragment goes with it.
        tapRow("Fast bet amount")
        var shown: FastBetDialog? = null
        assertTrue(AppRun.waitFor { shown = Windows.dialog(main, FastBetDialog::class.java); shown != null })
        (shown!!.requireDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()
        assertTrue(AppRun.waitFor { !shown!!.isAdded })

        tapRow("Fast bet amount")
        var amount: View? = null
        assertTrue(AppRun.waitFor { amount = Windows.dialogView(main, FastBetDialog::class.java); amount != null })
        // The button's own background view takes the taps.
        val ok = amount!!.findViewById<View>(R.id.ok_button)!!.findViewById<View>(R.id.background_view)!!
        // The field takes its focus 200 ms after the dialog opens, which clears the amount shown
        // (30, the default) for the user's own. An amount under the minimum bet (100 ₸) is refused
        // with its message; the dialog stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        amount!!.findViewById<EditText>(R.id.amount_edit_text)!!.setText("30")
        AppRun.tap(ok)
        assertTrue(AppRun.texts(amount).toString(), AppRun.waitFor { AppRun.layOut(amount!!); "The default bet must be at least 100 ₸" in AppRun.texts(amount) })
        assertTrue(Windows.dialog(main, FastBetDialog::class.java) != null)
        // On a phone's screen: minus, the field and plus on one row, the refusal under the field
        // and OK under it, inside the sheet.
        AppRun.layOut(amount!!, height = 2200)
        val (minus, field, plus, refusal, okAt) = listOf(R.id.minus_button, R.id.amount_edit_text, R.id.plus_button, R.id.error_text_view, R.id.ok_button)
            .map { AppRun.frameIn(amount!!, amount!!.findViewById(it)!!) }
        val sheet = AppRun.frameIn(amount!!, amount!!.findViewById<View>(R.id.ok_button)!!.parent as View)
        assertTrue("minus $minus, field $field, plus $plus, refusal $refusal, OK $okAt in $sheet",
            minus.right <= field.left && field.right <= plus.left && listOf(minus, plus).all { it.top < field.bottom && field.top < it.bottom } &&
                refusal.top >= field.bottom && okAt.top >= refusal.bottom && sheet.contains(okAt) && okAt.bottom <= 2200)
        // From 150, plus adds the step (100) and minus takes it off; their pictures differ.
        val stepped = listOf(R.id.plus_button, R.id.minus_button).map {
            amount!!.findViewById<EditText>(R.id.amount_edit_text)!!.setText("150")
            AppRun.tap(button(amount!!, it))
            amount!!.findViewById<EditText>(R.id.amount_edit_text)!!.text.toString()
        }
        val pictures = listOf(R.id.plus_button, R.id.minus_button).map { (button(amount!!, it).background as GradientDrawable).color!!.defaultColor }
        assertTrue("150 + plus, 150 - minus: $stepped; the pictures' colours ${pictures.map { Integer.toHexString(it) }}",
            stepped == listOf("250", "50") && pictures[0] != pictures[1])
        amount!!.findViewById<EditText>(R.id.amount_edit_text)!!.setText("200")
        AppRun.tap(ok)
        assertTrue(AppRun.waitFor { Windows.dialog(main, FastBetDialog::class.java) == null })
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor { AppRun.layOut(main.window.decorView); AppRun.texts(main).any { it.startsWith("200") } })

        // The home feed: the first odd of its top matches, held down.
        MainMatchesNavCmd().execute(main)
        var odd: View? = null
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(20) { odd = topOdd(); odd != null })
        hold(odd!!)
        val popup = Windows.popupViews(main).map { AppRun.texts(it) }.firstOrNull { "Fast bet" in it }
        assertTrue(popup.toString(), popup != null && popup.any { it.startsWith("200") })

        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_others)!!)
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(15) { AppRun.layOut(main.window.decorView); "800 ₸" in AppRun.texts(main) })
    }

    /**
     * A finger put on [view] and held past the long-press timeout, which starts the fast bet's
     * countdown, and kept there until the bet is placed, then let go.
     */
    private fun hold(view: View) {
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        val stakeScreen: StakeScreen = GlobalContext.get().get<app.repository.impl.FastBetViewModel>()
        assertTrue("the fast bet was not placed", AppRun.waitFor(15) { runBlocking { stakeScreen.stateFlow.first().first } is FastBetState.Success })
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        AppRun.idle()
    }

    /** The view of the button [id] under [root] that takes its taps and shows its picture. */
    private fun button(root: View, id: Int): View = root.findViewById<View>(id)!!.findViewById<View>(R.id.background_view)!!

    /** A tap on the list row that shows [text] (not the toolbar's title of that name): on the row's part that takes taps. */
    private fun tapRow(text: String) {
        AppRun.layOut(main.window.decorView)
        var row: View = Windows.views(main.window.decorView).firstOrNull { v ->
            v is TextView && v.text.toString() == text && generateSequence(v.parent) { it.parent }.any { it is RecyclerView }
        } ?: throw AssertionError("no row \"$text\" in ${AppRun.texts(main)}")
        while (row.parent !is RecyclerView) row = row.parent as View
        AppRun.tap(Windows.views(row).last { it.hasOnClickListeners() })
    }

    /** The first odd of the home feed's top matches: the view that takes its taps. */
    private fun topOdd(): View? {
        AppRun.layOut(main.window.decorView)
        val list = main.findViewById<RecyclerView>(R.id.content_recycler_view) ?: return null
        val row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { list.getChildViewHolder(it) is TopMatchViewHolder2 }
        return row?.findViewById<View>(R.id.stake_left_value_background_view)?.takeIf { it.width > 0 }
    }
}
