package com.welteza.app.ui.authFlow

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.CheckBox
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.R
import com.welteza.app.ui.SignInScreens.dialogText
import com.welteza.app.ui.SignInScreens
import com.welteza.app.ui.SignInScreens.press
import com.welteza.app.ui.SignInScreens.type
import com.welteza.app.ui.authFlow.login.viaPassword.LoginViaPasswordFragment
import com.welteza.app.ui.authFlow.recovery.step1.RecoveryStep1Fragment
import com.welteza.app.ui.authFlow.recovery.step2.RecoveryStep2Fragment
import com.welteza.app.ui.authFlow.recovery.step3.RecoveryStep3Fragment
import com.welteza.app.ui.authFlow.recovery.step4.RecoveryStep4Fragment
import com.welteza.app.ui.authFlow.register.step1.RegisterStep1Fragment
import com.welteza.app.ui.authFlow.register.step2.RegisterStep2Fragment
import com.welteza.app.ui.authFlow.register.step3.RegisterStep3Fragment
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import app.domain.auth.UserSession
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.AppRun

/**
 * The other route the program offers: the Others tab's sign-in and registration buttons start
 * AuthActivity. On its password form an empty password is caught and the right one signs in (the
 * Others header shows the signed-in group and the account's balance, three sign-ins in a row; on a
 * phone's screen its Deposit and Withdraw buttons, and after the log-out its Log in and Registration
 * buttons, show their words side by side).
 * Its registration refuses a taken phone, sends a new phone's password by SMS, refuses a wrong
 * one, and the account's own password signs it in. Its recovery takes the phone, the server's
 * captcha and the SMS code (a wrong one refused with the server's message), and the new password
 * signs in.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class OthersTabSignInTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theOthersTabSignsInByPhoneAndPassword() {
        AppRun.startServer()
        // Three sign-ins in a row, each signed out from the settings: the header's balance once
        // stayed "0 ₸" when the balance answer came while the user info was being handed over.
        repeat(3) { round ->
            val (main, auth) = SignInScreens.openFromOthersTab(R.id.login_button)
            assertTrue(AppRun.waitFor(3) { AppRun.shownScreen(auth) is LoginViaPasswordFragment })
            val form = AppRun.shownScreen(auth)!!.requireView()
            val login = form.findViewById<View>(R.id.login_button)

            type(form.findViewById(R.id.phone_edit_text), "77000000001")
            if (round == 0) {
                // on this test's phone screen the form reads top to bottom: phone, password,
                // "Forgot password?", Log in, the method switch, and Registration at the foot
                val screen = auth.window.decorView
                val ids = listOf(R.id.phone_edit_text, R.id.password_edit_text, R.id.recovery_button, R.id.login_button, R.id.login_method_text_view, R.id.bottom_action_button)
                val frames = ids.map { AppRun.frameIn(screen, form.findViewById(it)) }
                assertTrue("$frames on ${screen.height}", frames.all { it.height() > 0 && it.bottom <= screen.height } && frames.zipWithNext().all { (upper, lower) -> upper.bottom <= lower.top })
                assertEquals("Forgot password?", form.findViewById<android.widget.TextView>(R.id.recovery_button).text.toString())
                // the method switch's links ("Phone number", "Phone, email or login") read on the form's ground
                assertLinkReads(form.findViewById(R.id.login_method_text_view))
                // its link switches to "Phone, email or login" and back to the phone as often as it is tapped
                val method = form.findViewById<android.widget.TextView>(R.id.login_method_text_view)
                for (tap in 1..4) {
                    val text = method.text as Spanned
                    val link = text.getSpans(0, text.length, ClickableSpan::class.java).single().also { it.onClick(method) }
                    AppRun.idle()
                    assertEquals("tap $tap on '${text.substring(text.getSpanStart(link), text.getSpanEnd(link))}' shows the phone", tap % 2 == 0, form.findViewById<View>(R.id.phone_edit_text).visibility == View.VISIBLE)
                }
                // the password's eye stands at the field's end inside its row; the toolbar's close
                // and support pictures beside the title, which reads "Authorization"
                val password = form.findViewById<View>(R.id.password_edit_text)
                val (field, eye) = listOf(R.id.edit_text, R.id.right_image_view).map { AppRun.frameIn(screen, password.findViewById(it)) }
                assertTrue("field $field, eye $eye", field.width() == password.width && eye.width() > 0 && eye.top >= field.top && eye.bottom <= field.bottom && eye.right == field.right && eye.left > field.centerX())
                val (close, title, support) = listOf(R.id.close_image_view, R.id.title_text_view, R.id.support_image_view).map { AppRun.frameIn(screen, auth.findViewById(it)) }
                assertEquals("Authorization", auth.findViewById<android.widget.TextView>(R.id.title_text_view).text.toString())
                assertTrue("$close $title $support", close.right <= title.left && title.right <= support.left && title.height() > 0 && listOf(close, support).all { title.centerY() in it.top..it.bottom })
                assertTrue(listOf(R.id.close_image_view, R.id.support_image_view).all { (auth.findViewById<ImageView>(it).drawable?.intrinsicWidth ?: 0) > 0 })
                press(login)
                assertTrue(AppRun.texts(auth).toString(), "Password is required." in AppRun.texts(auth))
                assertTrue(!auth.isFinishing)
            }

            type(form.findViewById(R.id.password_edit_text), "secret1")
            press(login)
            assertTrue(AppRun.waitFor(5) { auth.isFinishing })
            // the Others header shows the signed-in group with the account's balance
            val header = AppRun.shownScreen(main)!!.requireView().findViewById<View>(R.id.others_header)
            assertTrue(AppRun.waitFor(5) { header.findViewById<View>(R.id.logged_group).visibility == View.VISIBLE })
            assertEquals(View.GONE, header.findViewById<View>(R.id.not_logged_group).visibility)
            assertTrue("sign-in ${round + 1}: " + AppRun.texts(header), AppRun.waitFor(30) { "1 000 ₸" in AppRun.texts(header) })
            assertEquals("100001", GlobalContext.get().get<UserSession>().user?.info?.login)
            if (round == 0) assertSideBySide(main, header, "Deposit", "Withdraw")
            AppRun.logOut()
            if (round == 0) assertSideBySide(main, header, "Log in", "Registration")
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theOthersTabRegistersAPhoneWithThePasswordSentBySms() {
        AppRun.startServer()
        val (main, auth) = SignInScreens.openFromOthersTab(R.id.register_button)
        assertTrue(AppRun.waitFor(3) { AppRun.shownScreen(auth) is RegisterStep1Fragment })
        var form = AppRun.shownScreen(auth)!!.requireView()
        // on this test's phone screen: the agreement's box beside its text, the fields and the
        // button within the form's side margins, the promo code field with its hint
        val screen = auth.window.decorView
        val (box, agreement, phone, promo, register) = listOf(R.id.agreement_check_box, R.id.agreement_text_view, R.id.phone_edit_text, R.id.promo_code_edit_text, R.id.register_button)
            .map { AppRun.frameIn(screen, form.findViewById(it)) }
        assertTrue("box $box, agreement $agreement", box.width() > 0 && box.right <= agreement.left && box.top == agreement.top && agreement.height() > 0)
        assertTrue("$phone $promo $register on ${screen.width}", listOf(phone, promo, register).all { it.left > 0 && it.right < screen.width })
        assertEquals("Promo code (optional)", form.findViewById<View>(R.id.promo_code_edit_text).findViewById<android.widget.TextView>(R.id.edit_text).hint.toString())
        // its "Terms & Conditions" link reads on the form's ground
        assertLinkReads(form.findViewById(R.id.agreement_text_view))
        form.findViewById<CheckBox>(R.id.agreement_check_box).isChecked = true
        AppRun.idle()

        // a taken phone is refused
        type(form.findViewById(R.id.phone_edit_text), "77000000001")
        press(form.findViewById(R.id.register_button))
        assertTrue(AppRun.texts(auth).toString(), AppRun.waitFor(5) { "Registration with this phone number is not possible." in AppRun.texts(auth) })

        // a new one gets its password by SMS; a wrong one is refused
        type(form.findViewById(R.id.phone_edit_text), "77011112233")
        press(form.findViewById(R.id.register_button))
        assertTrue(AppRun.waitFor(5) { AppRun.shownScreen(auth) is RegisterStep2Fragment })
        val sent = LocalServer.lastSms("77011112233")!!.substringAfter("password ")
        form = AppRun.shownScreen(auth)!!.requireView()
        // the text naming the phone, the code's field with its hint, Next, one under another
        assertEquals("Code from the SMS", hintOf(form, R.id.sms_code_edit_text))
        assertReadsDown(auth, form, R.id.title_text_view, R.id.sms_code_edit_text, R.id.next_button)
        type(form.findViewById(R.id.sms_code_edit_text), "00000000")
        press(form.findViewById(R.id.next_button))
        assertTrue(AppRun.texts(auth).toString(), AppRun.waitFor(5) { "The SMS code is wrong." in AppRun.texts(auth) })
        type(form.findViewById(R.id.sms_code_edit_text), sent)
        press(form.findViewById(R.id.next_button))

        // the account's own password, then signed in
        assertTrue(AppRun.waitFor(5) { AppRun.shownScreen(auth) is RegisterStep3Fragment })
        form = AppRun.shownScreen(auth)!!.requireView()
        assertEquals(listOf("Password", "Repeat password"), listOf(R.id.password_edit_text, R.id.re_password_edit_text).map { hintOf(form, it) })
        type(form.findViewById(R.id.password_edit_text), "Fresh123")
        type(form.findViewById(R.id.re_password_edit_text), "Fresh123")
        press(form.findViewById(R.id.ready_button))
        assertTrue(AppRun.waitFor(5) { auth.isFinishing })
        assertTrue(AppRun.waitFor(5) { "0 ₸" in AppRun.texts(main) })
        AppRun.signIn("100002", "Fresh123")
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theOthersTabRecoversThePasswordByCaptchaAndSmsCode() {
        AppRun.startServer()
        val (_, auth) = SignInScreens.openFromOthersTab(R.id.login_button)
        assertTrue(AppRun.waitFor(3) { AppRun.shownScreen(auth) is LoginViaPasswordFragment })
        AppRun.tap(AppRun.shownScreen(auth)!!.requireView().findViewById(R.id.recovery_button))

        // the phone, then the server's captcha picture
        assertTrue(AppRun.waitFor(3) { AppRun.shownScreen(auth) is RecoveryStep1Fragment })
        var form = AppRun.shownScreen(auth)!!.requireView()
        type(form.findViewById(R.id.phone_edit_text), "77000000001")
        // on this test's phone screen "Next" stands under the phone field, on the screen
        val screen = auth.window.decorView
        val (phone, next) = listOf(R.id.phone_edit_text, R.id.next_button).map { AppRun.frameIn(screen, form.findViewById(it)) }
        assertTrue("phone $phone, next $next", next.height() > 0 && phone.bottom <= next.top && next.bottom <= screen.height)
        AppRun.tapText(form, "Next")
        assertTrue(AppRun.waitFor(5) { AppRun.shownScreen(auth) is RecoveryStep2Fragment && LocalServer.lastCaptcha() != null })
        form = AppRun.shownScreen(auth)!!.requireView()
        assertTrue(AppRun.waitFor(10) { form.findViewById<ImageView>(R.id.captcha_image_view).drawable != null })
        // the refresh button shows its picture beside the captcha's, the field under them says what it takes
        assertEquals("Enter code", hintOf(form, R.id.captcha_edit_text))
        AppRun.layOut(screen, height = 2200)
        val (picture, refresh, answer) = listOf(R.id.captcha_image_view, R.id.refresh_captcha_image_view, R.id.captcha_edit_text).map { AppRun.frameIn(screen, form.findViewById(it)) }
        assertTrue("picture $picture, refresh $refresh, field $answer", form.findViewById<ImageView>(R.id.refresh_captcha_image_view).drawable != null &&
            refresh.height() > 0 && picture.right <= refresh.left && refresh.right <= 1080 && maxOf(picture.bottom, refresh.bottom) <= answer.top)
        type(form.findViewById(R.id.captcha_edit_text), LocalServer.lastCaptcha()!!)
        press(form.findViewById(R.id.next_button))

        // the code sent to the phone: a wrong one is refused
        assertTrue(AppRun.waitFor(5) { AppRun.shownScreen(auth) is RecoveryStep3Fragment })
        form = AppRun.shownScreen(auth)!!.requireView()
        assertEquals("Code from the SMS", hintOf(form, R.id.sms_code_edit_text))
        assertReadsDown(auth, form, R.id.title_text_view, R.id.sms_code_edit_text, R.id.next_button, R.id.repeat_sms_button)
        val sent = LocalServer.lastSms("77000000001")!!.filter { it.isDigit() }
        type(form.findViewById(R.id.sms_code_edit_text), if (sent == "0000") "1111" else "0000")
        press(form.findViewById(R.id.next_button))
        // the server's message: the check answers status 0, not the 403 that the field's own message takes
        assertTrue(AppRun.waitFor(5) { "The code is wrong" in refusal(auth) })
        assertTrue(!auth.isFinishing)
        type(form.findViewById(R.id.sms_code_edit_text), sent)
        press(form.findViewById(R.id.next_button))

        // the new password signs in; the old one no longer does
        assertTrue(AppRun.waitFor(5) { AppRun.shownScreen(auth) is RecoveryStep4Fragment })
        form = AppRun.shownScreen(auth)!!.requireView()
        assertEquals(listOf("New password", "Repeat password"), listOf(R.id.password_edit_text, R.id.re_password_edit_text).map { hintOf(form, it) })
        type(form.findViewById(R.id.password_edit_text), "Newpass12")
        type(form.findViewById(R.id.re_password_edit_text), "Newpass12")
        press(form.findViewById(R.id.ready_button))
        assertTrue(AppRun.waitFor(5) { auth.isFinishing })
        assertEquals("100001", GlobalContext.get().get<UserSession>().user?.info?.login)
        assertTrue(runCatching { AppRun.signIn(password = "secret1") }.isFailure)
        AppRun.signIn(password = "Newpass12")
    }

    /** [header]'s buttons [first] and [second] come to show their words side by side on a 1080x2200 screen. */
    private fun assertSideBySide(main: Activity, header: View, first: String, second: String) {
        var shown = emptyList<Rect>()
        assertTrue("${AppRun.texts(header)}: $first, $second at $shown", AppRun.waitFor(5) {
            AppRun.layOut(main.window.decorView, 2200)
            shown = listOf(first, second).mapNotNull { text -> AppRun.viewWithText(header, text)?.let { AppRun.frameIn(main.window.decorView, it) } }
            shown.size == 2 && shown[0].width() > 0 && shown[0].height() > 0 && shown[0].right <= shown[1].left &&
                shown[0].top == shown[1].top && shown[1].right <= 1080 && shown[1].bottom <= 2200
        })
    }

    /** The links of [text] take a colour that stands out from its ground (the nearest colour behind it) at least 3:1. */
    private fun assertLinkReads(text: android.widget.TextView) {
        val link = text.linkTextColors.defaultColor
        val ground = generateSequence(text as View) { it.parent as? View }.firstNotNullOf { (it.background as? ColorDrawable)?.color?.takeIf { c -> Color.alpha(c) == 255 } }
        val (dark, light) = listOf(Color.luminance(link), Color.luminance(ground)).sorted()
        assertTrue("'${text.text}': link ${Integer.toHexString(link)} on ${Integer.toHexString(ground)}", (light + 0.05) / (dark + 0.05) >= 3)
    }

    /** The hint of the field [id] (an OlimpEditTextWrapper) of [form]. */
    private fun hintOf(form: View, id: Int) = form.findViewById<View>(id).findViewById<android.widget.TextView>(R.id.edit_text).hint?.toString()

    /** That [form]'s views [ids], on a 1080x2200 layout of [auth], lie one under another, each with a height, off the left edge. */
    private fun assertReadsDown(auth: AuthActivity, form: View, vararg ids: Int) {
        val screen = auth.window.decorView.also { AppRun.layOut(it, height = 2200) }
        val frames = ids.map { AppRun.frameIn(screen, form.findViewById(it)) }
        assertTrue("$frames", frames.zipWithNext().all { (a, b) -> a.bottom <= b.top } && frames.all { it.height() > 0 && it.left > 0 && it.bottom <= 2200 })
    }

    private fun refusal(auth: AuthActivity) =
        AppRun.texts(auth) + dialogText().orEmpty() + listOfNotNull(ShadowToast.getTextOfLatestToast())
}
