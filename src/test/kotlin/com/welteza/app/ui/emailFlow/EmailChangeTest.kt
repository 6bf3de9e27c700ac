package com.welteza.app.ui.emailFlow

import android.widget.EditText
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
 * adds one: the code is mailed to it, a wrong code is refused and the right one confirms it.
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
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java).setup().visible().get()
        AppRun.idle()
        SettingsNavCmd().executeWithActivity(main)
        assertTrue(AppRun.texts(main).toString(), shows(main, "d***@mail.test", "Email"))
        AppRun.tapText(main.window.decorView, "Email")
        assertTrue(AppRun.texts(main).toString(), shows(main, "Confirmed", "Change email"))
        AppRun.tapText(main.window.decorView, "Change email")
        assertTrue(AppRun.texts(main).toString(), shows(main, "Enter new email", "Next"))

        type(main, R.id.email_edit_text, "new@mail.test")
        AppRun.tapText(main.window.decorView, "Next")
        assertTrue(AppRun.texts(main).toString(), shows(main, "Send the codes"))
        assertTrue(dialogShows("Codes have been sent to both addresses"))
        ShadowDialog.getLatestDialog().dismiss()
        val oldCode = LocalServer.lastSms("demo@mail.test")!!.substringAfterLast(' ')
        val newCode = LocalServer.lastSms("new@mail.test")!!.substringAfterLast(' ')

        type(main, R.id.old_code_edit_text, oldCode)
        type(main, R.id.new_code_edit_text, "0000")
        AppRun.tapText(main.window.decorView, "Send the codes")
        assertTrue(dialogShows("The code is wrong"))
        ShadowDialog.getLatestDialog().dismiss()

        type(main, R.id.new_code_edit_text, newCode)
        AppRun.tapText(main.window.decorView, "Send the codes")
        assertTrue(dialogShows("Successfully"))
        ShadowDialog.getLatestDialog().dismiss()

        SettingsNavCmd().executeWithActivity(main)
        assertTrue(AppRun.texts(main).toString(), shows(main, "n***@mail.test", "Email"))
    }

    @Test
    fun setSendsACodeToTheNewAddressRefusesAWrongOneAndTakesTheRightOne() {
        val server = AppRun.startServer()
        post(server + "api/smsregistration", """{"telnum":"+10000000002","lang_id":2,"platforma":"android"}""")
        AppRun.signIn("100002", LocalServer.lastSms("+10000000002")!!.substringAfterLast(' '))
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java).setup().visible().get()
        AppRun.idle()
        SettingsNavCmd().executeWithActivity(main)
        assertTrue(AppRun.texts(main).toString(), shows(main, "Email"))
        AppRun.tapText(main.window.decorView, "Email")
        assertTrue(AppRun.texts(main).toString(), shows(main, "Unspecified", "Add your email"))
        AppRun.tapText(main.window.decorView, "Add your email")
        assertTrue(AppRun.texts(main).toString(), shows(main, "Enter new email", "Next"))

        type(main, R.id.email_edit_text, "me@mail.test")
        AppRun.tapText(main.window.decorView, "Next")
        assertTrue(AppRun.texts(main).toString(), shows(main, "Enter the code sent to me@mail.test", "Send code"))
        val code = LocalServer.lastSms("me@mail.test")!!.substringAfterLast(' ')

        type(main, R.id.code_edit_text, "0000")
        AppRun.tapText(main.window.decorView, "Send code")
        assertTrue(dialogShows("The code is wrong"))
        ShadowDialog.getLatestDialog().dismiss()
        type(main, R.id.code_edit_text, code)
        AppRun.tapText(main.window.decorView, "Send code")
        assertTrue(dialogShows("Successfully"))
    }

    private fun post(address: String, body: String): String {
        val connection = java.net.URI(address).toURL().openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.readBytes().toString(Charsets.UTF_8)
    }

    /** Types into the input whose wrapper has [id] (its inner edit text), as the keyboard would. */
    private fun type(main: MainWithBottomMenuActivity, id: Int, text: String) {
        val wrapper = main.findViewById<android.view.View>(id)!!
        (wrapper as? EditText ?: editText(wrapper)!!).setText(text)
        AppRun.idle()
    }

    private fun editText(view: android.view.View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
        else -> null
    }

    private fun dialogShows(text: String) = AppRun.waitFor(10, 100) {
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { root -> AppRun.texts(root).any { text in it } } == true
    }

    private fun shows(main: MainWithBottomMenuActivity, vararg texts: String) = AppRun.waitFor(10, 100) {
        AppRun.layOut(main.window.decorView)
        AppRun.texts(main).containsAll(texts.toList())
    }
}
