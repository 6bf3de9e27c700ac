package app.ui.helpofuser

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.LoginNavCmd
import com.welteza.app.ui.SignInScreens
import com.welteza.app.ui.SignInScreens.press
import com.welteza.app.ui.SignInScreens.type
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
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
 * The user-help sheet: with the served config naming the sign-in's refusal among its report keys,
 * a wrong password on the password sign-in form (started from the launcher, the main screen's
 * login command) brings up the help sheet with the served title, text and button; the button opens
 * the served link with its language filled in and closes the sheet.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class UserHelpTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun aRefusedSignInBringsUpTheHelpSheet() {
        val url = AppRun.startServer()
        AppRun.serveSettings(url, "InfoSettings", """{"help_of_user_settings": {"report_keys": ["401"],
            "title": {"en": "Trouble signing in?"}, "description": {"en": "Our support can help you get in."},
            "button_text": {"en": "Ask support"}, "button_link": "${url}help?lang={lang_id}",
            "conditions": {"enabled": true, "auth_type": "all"}}}""")
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        AppRun.networkUp()

        LoginNavCmd().execute(main)
        AppRun.idle()
        val mono = Robolectric.buildActivity(MonoColoredActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        AppRun.idle()
        val form = SignInScreens.viaPassword(mono)
        val hint = form.findViewById<TextView>(R.id.login_method_text_view)!!
        (hint.text as Spanned).getSpans(0, hint.text.length, ClickableSpan::class.java).single().onClick(hint)
        AppRun.idle()
        type(form.findViewById(R.id.credential_edit_text)!!, "100001")
        type(form.findViewById(R.id.password_edit_text)!!, "wrong1")
        // The sheet is sent 200 ms after the refusal is reported and is the latest dialog. The report
        // takes the refusal's code from the request's record, which HttpDataStorageImpl.save stores
        // asynchronously, so a report may miss it and bring up no sheet: the user closes the refusal
        // and tries again.
        assertTrue("the help sheet shows", (1..5).any {
            press(form.findViewById(R.id.login_button)!!)
            AppRun.waitFor(10) { "Ask support" in SignInScreens.dialogText().orEmpty() }.also { shown -> if (!shown) ShadowDialog.getLatestDialog()?.dismiss() }
        })
        val sheet = ShadowDialog.getLatestDialog()
        val shown = AppRun.texts(sheet.window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Trouble signing in?", "Our support can help you get in.", "Ask support")))
        // On a phone-sized layout the sheet's title, text and button lie one under another.
        val sheetView = sheet.window!!.decorView.also { AppRun.layOut(it, height = 2200) }
        val (title, text, button) = listOf("Trouble signing in?", "Our support can help you get in.", "Ask support").map { AppRun.frameIn(sheetView, AppRun.viewWithText(sheetView, it)!!) }
        assertTrue("title $title, text $text, button $button", title.height() > 0 && title.bottom <= text.top && text.bottom <= button.top && title.left > 0)

        AppRun.tap(AppRun.viewWithText(sheet.window!!.decorView, "Ask support")!!)
        val opened = shadowOf(mono).nextStartedActivity ?: shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("${url}help?lang=2", opened.dataString)
        assertTrue(AppRun.waitFor(5) { !sheet.isShowing })
    }
}
