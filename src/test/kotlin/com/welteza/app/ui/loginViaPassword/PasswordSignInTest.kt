package com.welteza.app.ui.loginViaPassword

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import com.welteza.app.uiCore.widget.EditTextWrapper
import com.welteza.app.uiCore.widget.LoadingButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import com.welteza.app.ui.SignInScreens
import com.welteza.app.ui.SignInScreens.dialogText
import com.welteza.app.ui.SignInScreens.press
import com.welteza.app.ui.SignInScreens.type
import org.robolectric.Shadows.shadowOf
import testsupport.AppRun
import testsupport.Windows

/**
 * Password sign-in on the route the program opens by default: the main screen's login command
 * starts MonoColoredActivity on the SMS sign-in screen, whose "via password" button opens the
 * password form, switched from phone to login by its hint's link. An empty password is caught, a wrong one shows the server's message, the right
 * one signs in and the main screen's header shows the balance, under the popup that offers a PIN.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
class PasswordSignInTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun loginAndPasswordSignIn() {
        AppRun.startServer()
        val (main, mono) = SignInScreens.open()
        val form = SignInScreens.viaPassword(mono)
        val credential = form.findViewById<EditTextWrapper>(R.id.credential_edit_text)!!
        val password = form.findViewById<EditTextWrapper>(R.id.password_edit_text)!!
        val login = form.findViewById<View>(R.id.login_button)!!
        // the form opens on the phone; the hint's link switches it to the login, then back to the phone, then again to the login
        assertEquals(View.GONE, credential.visibility)
        val hint = form.findViewById<TextView>(R.id.login_method_text_view)!!
        val linked = { (hint.text as Spanned).let { text -> text.getSpans(0, text.length, ClickableSpan::class.java).single().let { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) to it } } }
        for ((expected, shown) in listOf("Phone, email or login" to View.VISIBLE, "Phone number" to View.GONE, "Phone, email or login" to View.VISIBLE)) {
            val (words, span) = linked()
            span.onClick(hint)
            AppRun.idle()
            assertEquals("'${hint.text}' links '$words'", expected to shown, words to credential.visibility)
        }
        // on a phone's screen the login and password fields with their hints, the method hint, Log in
        // and the SMS and recovery buttons with their words stand one under another inside the window
        val screen = mono.window.decorView
        val frames = listOf(R.id.credential_edit_text, R.id.password_edit_text, R.id.login_method_text_view, R.id.login_button, R.id.sms_auth_button, R.id.recovery_button)
            .map { AppRun.frameIn(screen, form.findViewById(it)!!) }
        val words = listOf(credential.hint, password.hint) + listOf(R.id.login_button, R.id.sms_auth_button, R.id.recovery_button).map { form.findViewById<LoadingButton>(it)!!.text }
        assertTrue("$frames on ${screen.width}x${screen.height}, $words", frames.all { it.height() > 0 && it.left >= 0 && it.right <= screen.width && it.bottom <= screen.height } && frames.zipWithNext().all { (upper, lower) -> upper.bottom <= lower.top })
        assertEquals(listOf("Phone, email or login", "Password", "Log in", "Log in with SMS", "Forgot password?"), words.map { it?.toString() })
        // the hint's link stands out from the form's ground at least 3:1
        val link = hint.linkTextColors.defaultColor
        val ground = generateSequence(hint as View) { it.parent as? View }.firstNotNullOf { (it.background as? ColorDrawable)?.color?.takeIf { c -> Color.alpha(c) == 255 } }
        val (dark, light) = listOf(Color.luminance(link), Color.luminance(ground)).sorted()
        assertTrue("'${hint.text}': link ${Integer.toHexString(link)} on ${Integer.toHexString(ground)}", (light + 0.05) / (dark + 0.05) >= 3)

        type(credential, "100001")
        press(login)
        assertTrue(AppRun.texts(mono).toString(), "Password is required." in AppRun.texts(mono))

        type(password, "wrong1")
        press(login)
        assertTrue(AppRun.waitFor(5) { dialogText() == listOf("Wrong login or password") })
        assertTrue(!mono.isFinishing)

        type(password, "secret1")
        press(login)
        assertTrue(AppRun.waitFor(5) { mono.isFinishing })
        assertTrue(AppRun.waitFor(5) { "1 000 ₸" in AppRun.texts(main) })

        // the signed-in main screen offers the additional protection: on a phone's 1080-wide screen
        // its title and message over Cancel and Create PIN code, side by side, each with its word
        val popup = Windows.popupViews(main).single().rootView
        popup.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.AT_MOST))
        popup.layout(0, 0, 1080, popup.measuredHeight)
        assertEquals(listOf("Additional protection", "Log in quickly with a PIN code.", "Cancel", "Create PIN code"), AppRun.texts(popup))
        val (no, yes) = listOf(R.id.popup_message_ap_negative_button, R.id.popup_message_ap_positive_button).map { AppRun.frameIn(popup, popup.findViewById(it)) }
        assertTrue("popup ${popup.height} high, buttons $no $yes", popup.height < 600 && no.height() in 1..200 && no.top == yes.top && no.right <= yes.left && yes.right <= 1080)
        AppRun.tap(popup.findViewById(R.id.popup_message_ap_positive_button))
        assertEquals(MonoColoredActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }
}
