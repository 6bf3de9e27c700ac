package com.welteza.app.ui.emailFlow

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.forScreens.mainFlow.SettingsNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.uiCore.widget.EditTextWrapper
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.AppRun

/**
 * The settings' e-mail row: the e-mail screen shows the confirmed address; its change sends the new
 * address, the server mails a code to the current and to the new address, wrong codes are refused
 * and the right ones change the address, which the settings then show. An account with no address
 * adds one: the code is mailed to it, a wrong code is refused and the right one confirms it, which
 * the settings then show.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class EmailChangeTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun changeSendsCodesToBothAddressesRefusesWrongOnesAndTakesTheRightOnes() {
        AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.startMain()
        AppRun.idle()
        SettingsNavCmd().executeWithActivity(main)
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "d***@mail.test", "Email"))
        AppRun.tapText(main.window.decorView, "Email")
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "Confirmed", "Change email"))
        AppRun.tapText(main.window.decorView, "Change email")
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "Enter new email", "Next"))
        // On a phone-sized screen the form reads top to bottom under its toolbar, off the screen's edge.
        assertReadsDown(main, *shown(main, "Enter new email", R.id.email_edit_text, R.id.old_code_edit_text, R.id.new_code_edit_text, R.id.action_button))

        AppRun.type(main, R.id.email_edit_text, "new@mail.test")
        AppRun.tapText(main.window.decorView, "Next")
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "Send the codes"))
        assertTrue(AppRun.dialogShows("Codes have been sent to both addresses"))
        ShadowDialog.getLatestDialog().dismiss()
        val oldCode = LocalServer.lastSms("demo@mail.test")!!.substringAfterLast(' ')
        val newCode = LocalServer.lastSms("new@mail.test")!!.substringAfterLast(' ')

        AppRun.type(main, R.id.old_code_edit_text, oldCode)
        AppRun.type(main, R.id.new_code_edit_text, "0000")
        AppRun.tapText(main.window.decorView, "Send the codes")
        assertTrue(AppRun.dialogShows("The code is wrong"))
        ShadowDialog.getLatestDialog().dismiss()

        AppRun.type(main, R.id.new_code_edit_text, newCode)
        AppRun.tapText(main.window.decorView, "Send the codes")
        assertTrue(AppRun.dialogShows("Successfully"))
        ShadowDialog.getLatestDialog().dismiss()

        // the settings show the new address, and the header the phone as the refreshed user info gives it
        SettingsNavCmd().executeWithActivity(main)
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "n***@mail.test", "Email", "+77000000001", "+770 *** 01"))
    }

    @Test
    fun setSendsACodeToTheNewAddressRefusesAWrongOneAndTakesTheRightOne() {
        val server = AppRun.startServer()
        AppRun.ask(server, "api/smsregistration", """{"telnum":"+10000000002","lang_id":2,"platforma":"android"}""")
        AppRun.signIn("100002", LocalServer.lastSms("+10000000002")!!.substringAfterLast(' '))
        val main = AppRun.startMain()
        AppRun.idle()
        SettingsNavCmd().executeWithActivity(main)
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "Email"))
        AppRun.tapText(main.window.decorView, "Email")
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "Unspecified", "Add your email"))
        AppRun.tapText(main.window.decorView, "Add your email")
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "Enter new email", "Next"))
        // On a phone-sized screen: the toolbar, the text, the field with its hint, Next, one under another.
        assertReadsDown(main, *shown(main, "Enter new email", R.id.email_edit_text, R.id.action_button))
        assertEquals("New email", AppRun.shownScreen(main)!!.requireView().findViewById<EditTextWrapper>(R.id.email_edit_text)!!.hint?.toString())

        AppRun.type(main, R.id.email_edit_text, "me@mail.test")
        AppRun.tapText(main.window.decorView, "Next")
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "Enter the code sent to me@mail.test", "Send code"))
        assertReadsDown(main, *shown(main, "Enter the code sent to me@mail.test", R.id.code_edit_text, R.id.action_button))
        assertEquals("Code from the new email", AppRun.shownScreen(main)!!.requireView().findViewById<EditTextWrapper>(R.id.code_edit_text)!!.hint?.toString())
        val code = LocalServer.lastSms("me@mail.test")!!.substringAfterLast(' ')

        AppRun.type(main, R.id.code_edit_text, "0000")
        AppRun.tapText(main.window.decorView, "Send code")
        assertTrue(AppRun.dialogShows("The code is wrong"))
        ShadowDialog.getLatestDialog().dismiss()
        AppRun.type(main, R.id.code_edit_text, code)
        AppRun.tapText(main.window.decorView, "Send code")
        assertTrue(AppRun.dialogShows("Successfully"))
        ShadowDialog.getLatestDialog().dismiss()

        SettingsNavCmd().executeWithActivity(main)
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "m***@mail.test", "Email"))
    }

    /**
     * That on a 1080x2200 layout the shown screen puts its toolbar and then the shown views of
     * [form] under it one under another, each with a height, off the screen's left edge, on the screen.
     */
    private fun assertReadsDown(main: MainWithBottomMenuActivity, vararg form: View) {
        val screen = main.window.decorView.also { AppRun.layOut(it, height = 2200) }
        val toolbar = AppRun.shownScreen(main)!!.requireView().findViewById<View>(R.id.toolbar_container)!!
        val frames = (listOf(toolbar) + form).filter { it.isShown }.map { AppRun.frameIn(screen, it) }
        assertTrue("toolbar and form $frames", frames.zipWithNext().all { (a, b) -> a.bottom <= b.top } &&
            frames.all { it.height() > 0 && it.bottom <= 2200 } && frames.drop(1).all { it.left > 0 })
    }

    /** The shown screen's text [text] and its views [ids]. */
    private fun shown(main: MainWithBottomMenuActivity, text: String, vararg ids: Int): Array<View> {
        val form = AppRun.shownScreen(main)!!.requireView()
        return (listOf<View>(AppRun.viewWithText(form, text)!!) + ids.map { form.findViewById<View>(it)!! }).toTypedArray()
    }
}
