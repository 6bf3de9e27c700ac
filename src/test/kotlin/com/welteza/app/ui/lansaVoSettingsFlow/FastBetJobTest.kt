package com.welteza.app.ui.lansaVoSettingsFlow

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.lansavo.LansaVoDialog
import app.melnevel.MelneVelDialog
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.SettingsNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testsupport.AppRun
import testsupport.Windows

/**
 * The fast bet's settings from the settings screen's "Fast bet" row: its switch turns it on (the
 * info dialog shows and is closed), and its "Fast bet amount" row takes 200 in the amount dialog
 * and shows it.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class FastBetJobTest {

    private lateinit var main: MainWithBottomMenuActivity

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun turnedOnWithItsAmount() {
        AppRun.startServer()
        AppRun.signIn()
        main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java).setup().visible().get()
        AppRun.idle()

        SettingsNavCmd().execute(main)
        assertTrue(AppRun.waitFor { AppRun.layOut(main.window.decorView); AppRun.viewWithText(main.window.decorView, "Fast bet") != null })
        tapRow("Fast bet")
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor { AppRun.layOut(main.window.decorView); AppRun.viewWithText(main.window.decorView, "Fast bet amount") != null })

        tapRow("Fast bet")
        var info: View? = null
        assertTrue(AppRun.waitFor { info = Windows.dialogView(main, MelneVelDialog::class.java); info != null })
        AppRun.tap(info!!.findViewById<View>(R.id.action_button)!!)
        assertTrue(AppRun.waitFor { Windows.dialog(main, MelneVelDialog::class.java) == null })

        tapRow("Fast bet amount")
        var amount: View? = null
        assertTrue(AppRun.waitFor { amount = Windows.dialogView(main, LansaVoDialog::class.java); amount != null })
        amount!!.findViewById<EditText>(R.id.amount_edit_text)!!.setText("200")
        // The button's own background view takes the taps.
        AppRun.tap(amount!!.findViewById<View>(R.id.ok_button)!!.findViewById<View>(R.id.background_view)!!)
        assertTrue(AppRun.waitFor { Windows.dialog(main, LansaVoDialog::class.java) == null })
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor { AppRun.layOut(main.window.decorView); AppRun.texts(main).any { it.startsWith("200") } })
    }

    /** A tap on the list row that shows [text]: on the row's part that takes taps. */
    private fun tapRow(text: String) {
        AppRun.layOut(main.window.decorView)
        var row: View = AppRun.viewWithText(main.window.decorView, text) ?: throw AssertionError("no \"$text\" in ${AppRun.texts(main)}")
        while (row.parent !is RecyclerView) row = row.parent as View
        AppRun.tap(Windows.views(row).last { it.hasOnClickListeners() })
    }
}
