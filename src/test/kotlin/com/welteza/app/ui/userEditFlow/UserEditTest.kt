/*
 * Drives the profile edit form through Robolectric against the local server. The first test
 * registers a phone, signs in with the password taken from the server's last SMS to it, opens the
 * form through the step-0 command, fills it, checks the refusal with a required field empty, picks
 * a control question, then confirms with a wrong and then the emailed code, and reopens the form
 * to see the saved values. The second signs in a fixed account, reaches the same form through the
 * Others tab's withdraw button, and checks each field's label, order and place on a 2200-pixel
 * screen. Both go through the private open and text helpers, and each starts with startServer.
 */
package com.welteza.app.ui.userEditFlow

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.textfield.TextInputLayout
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.UserEditStep0NavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.AppRun

/**
 * The profile edit of a new account: the command opens the form filled from the server (the
 * phone in its own field), refuses to go on with a required field empty, sends the data, and the
 * code the server sends confirms it (a wrong one refused); the form then opens with the saved data.
 * An account identified to the TG level and not yet approved is sent there by the Others tab's
 * withdraw button.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class UserEditTest {

    /**
     * JUnit runs this after every test, passed or failed.
     */
    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun stepsSendTheDataAndTheCodeSavesItOnTheServer() {
        val server = AppRun.startServer()
        // Registers the phone with the local server, which keeps the SMS for that number where
        // lastSms reads it.
        AppRun.ask(server, "api/smsregistration", """{"telnum":"+10000000002","lang_id":2,"platforma":"android"}""")
        // The password is the SMS's last space-separated word: a message ending "… 4821" gives
        // "4821". The !! fails the test when no SMS was kept.
        AppRun.signIn("100002", LocalServer.lastSms("+10000000002")!!.substringAfterLast(' '))
        val main = AppRun.startMain()
        AppRun.idle()

        // A var, because the same name takes the reopened form after the save.
        var form = open(main)
        // The phone field fills only once the server answers, so the test polls up to the limit
        // instead of reading once.
        assertTrue(AppRun.waitFor(10, 100) { text(form, R.id.edit_text_phone) == "+10000000002" })
        assertEquals("", text(form, R.id.edit_text_patronymic))

        AppRun.type(form, R.id.edit_text_first_name, "Ivan")
        AppRun.type(form, R.id.edit_text_patronymic, "Ivanovich")
        AppRun.type(form, R.id.edit_text_email, "ivan@mail.test")
        AppRun.type(form, R.id.edit_text_passport_series_and_number, "N1234567")
        // Last name is still empty here, so Next must show the required message and stay on this
        // step.
        AppRun.tapText(form.window.decorView, "Next")
        assertTrue(AppRun.texts(form).toString(), AppRun.shows(form, "Last name is required."))

        AppRun.type(form, R.id.edit_text_last_name, "Petrov")
        AppRun.tap(form.findViewById<View>(R.id.edit_text_control_question)!!)
        // Tapping the question field opens a chooser; the latest dialog is that chooser, and
        // position 1 is its second entry.
        val questions = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("The name of your first pet", questions.listView.getItemAtPosition(1))
        // Selects position 1 (id 1); the positive button then takes the choice into the field.
        questions.listView.performItemClick(null, 1, 1)
        AppRun.tap(questions.getButton(DialogInterface.BUTTON_POSITIVE))
        AppRun.type(form, R.id.edit_text_answer, "Rex")
        AppRun.tapText(form.window.decorView, "Next")
        // The code step appears after the server's answer, so the test waits for its field.
        assertTrue(AppRun.waitFor(10, 100) { form.findViewById<View>(R.id.edit_text_code) != null })
        assertTrue(AppRun.texts(form).toString(), AppRun.shows(form, "Enter the code sent to ivan@mail.test"))
        assertEquals("Enter code", form.findViewById<TextInputLayout>(R.id.input_layout_code)!!.hint?.toString())
        // The step reads top to bottom: the text (off the screen's edge), the code field, Confirm.
        AppRun.layOut(form.window.decorView, height = 2200)
        val step = listOf(R.id.text_info, R.id.input_layout_code, R.id.confirm_button).map { AppRun.frameIn(form.window.decorView, form.findViewById(it)!!) }
        // zipWithNext pairs each frame with the one after it, so a.bottom <= b.top holds only for
        // a top-to-bottom order; step[0].left > 0 keeps the text off the left edge.
        assertTrue("$step", step.zipWithNext().all { (a, b) -> a.bottom <= b.top } && step.all { it.height() > 0 && it.bottom <= 2200 } && step[0].left > 0)
        // The confirmation code goes to the email address and is read like the password, as the
        // message's last word.
        val code = LocalServer.lastSms("ivan@mail.test")!!.substringAfterLast(' ')

        AppRun.type(form, R.id.edit_text_code, "0000")
        AppRun.tapText(form.window.decorView, "Confirm")
        assertTrue(AppRun.dialogShows("The code is wrong"))
        // The error dialog is dismissed so the next taps reach the form.
        ShadowDialog.getLatestDialog().dismiss()
        AppRun.type(form, R.id.edit_text_code, code)
        AppRun.tapText(form.window.decorView, "Confirm")
        // The form finishing is the sign that the right code saved the data.
        assertTrue(AppRun.waitFor(10, 100) { form.isFinishing })

        // A fresh form from the same command must load what the server saved.
        form = open(main)
        assertTrue(AppRun.waitFor(10, 100) { text(form, R.id.edit_text_last_name) == "Petrov" })
        assertEquals(listOf("Ivan", "Ivanovich", "N1234567", "+10000000002"),
            listOf(R.id.edit_text_first_name, R.id.edit_text_patronymic, R.id.edit_text_passport_series_and_number, R.id.edit_text_phone).map { text(form, it) })
    }

    @Test
    fun anUnapprovedTgAccountsWithdrawButtonOpensTheEdit() {
        AppRun.startServer()
        AppRun.signIn("200001", "secret2")
        // Account 200001 starts from the launcher through the splash, not from startMain.
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        AppRun.networkUp()

        AppRun.tap(main.findViewById(R.id.main_with_bottom_menu_button_others))
        AppRun.tap(AppRun.shownScreen(main)!!.requireView().findViewById<View>(R.id.others_header).findViewById(R.id.withdraw_button))
        // Read once, not polled, so the withdraw tap must have started the activity by now.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(MonoColoredActivity::class.java.name, started?.component?.className)
        val form = Robolectric.buildActivity(MonoColoredActivity::class.java, started).setup().visible().get()
        assertTrue(AppRun.waitFor(10, 100) { text(form, R.id.edit_text_phone) == "+77000000002" })
        assertEquals("Tg", text(form, R.id.edit_text_first_name))
        // On a phone's screen each field carries its label, its text under it.
        AppRun.layOut(form.window.decorView, height = 2200)
        // The eight layouts in the order the form checks them; their hints are compared in the
        // same order.
        val fields = listOf(R.id.input_layout_last_name, R.id.input_layout_first_name, R.id.input_layout_patronymic, R.id.input_layout_passport_series_and_number,
            R.id.input_layout_phone, R.id.input_layout_email, R.id.input_layout_control_question, R.id.input_layout_answer).map { form.findViewById<TextInputLayout>(it)!! }
        assertEquals(listOf("Last name", "First name", "Patronymic", "Passport series and number", "Phone number", "Email", "Control question", "Answer"),
            fields.map { it.hint?.toString() })
        assertTrue(fields.all { it.isHintEnabled && it.editText!!.height > 0 })
        // ... one under another in the order the form checks them, Next under the last; the locked
        // first name shows its lock at its end, on the screen; the toolbar names the screen.
        val root = form.window.decorView
        // Next is added last, so the order check also puts it under the last field.
        val tops = (fields + form.findViewById<View>(R.id.next_button)!!).map { AppRun.frameIn(root, it) }
        assertTrue("$tops", tops.zipWithNext().all { (a, b) -> a.bottom <= b.top } && tops.last().bottom <= 2200)
        val lockIcon = form.findViewById<View>(R.id.first_name_lock_icon)!!
        val lock = AppRun.frameIn(root, lockIcon)
        // tops[1] is the first name's frame: the lock must start at or right of its end, stay
        // within 1080 pixels, and lie within its height.
        assertTrue("lock $lock, field ${tops[1]}", lockIcon.isShown && lock.width() > 0 && lock.height() > 0 && lock.left >= tops[1].right && lock.right <= 1080 && lock.top >= tops[1].top && lock.bottom <= tops[1].bottom)
        val title = form.findViewById<TextView>(R.id.value_text)!!
        assertTrue("title '${title.text}' ${title.height}", title.text.toString() == "Security" && title.isShown && title.height > 0)
    }

    /**
     * Runs the step-0 command on main, takes the activity it started, and builds that
     * MonoColoredActivity through setup and visible so its views can be typed into and tapped.
     */
    private fun open(main: MainWithBottomMenuActivity): FragmentActivity {
        UserEditStep0NavCmd().executeWithActivity(main)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(MonoColoredActivity::class.java.name, started?.component?.className)
        return Robolectric.buildActivity(MonoColoredActivity::class.java, started).setup().visible().get()
    }

    /**
     * Gives null when the field is missing, so an equality check then fails instead of throwing.
     */
    private fun text(activity: FragmentActivity, id: Int) = activity.findViewById<EditText>(id)?.text?.toString()
}
