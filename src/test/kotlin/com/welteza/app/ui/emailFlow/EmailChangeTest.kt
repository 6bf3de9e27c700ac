package com.welteza.app.ui.emailFlow

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.forScreens.mainFlow.SettingsNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import localserver.LocalServer
import org.junit.After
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

        AppRun.type(main, R.id.email_edit_text, "me@mail.test")
        AppRun.tapText(main.window.decorView, "Next")
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "Enter the code sent to me@mail.test", "Send code"))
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
}
