package com.welteza.app.ui.recoveryStep2

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.errordialog2.ErrorDialogFragment2
import com.welteza.app.kz.R
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import com.welteza.app.ui.recoveryStep1.RecoveryStep1Fragment
import com.welteza.app.ui.recoveryStep3.RecoveryStep3Fragment
import com.welteza.app.ui.recoveryStep4.RecoveryStep4Fragment
import com.welteza.app.uiCore.widget.EditTextWrapper
import com.welteza.app.uiCore.widget.LoadingButton
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import com.welteza.app.ui.SignInScreens
import com.welteza.app.ui.SignInScreens.dialogText
import com.welteza.app.ui.SignInScreens.press
import com.welteza.app.ui.SignInScreens.shownScreen
import com.welteza.app.ui.SignInScreens.type
import testsupport.AppRun
import testsupport.Windows

/**
 * Password recovery on the route the program opens by default (the login command's
 * MonoColoredActivity, SMS screen, "via password", "forgot password"): the phone, the captcha
 * picture from the server (a wrong answer refused), the code sent by SMS, a new password (a too
 * simple one caught) that signs in.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class PasswordRecoveryTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun aNewPasswordByPhoneCaptchaAndCodeSignsIn() {
        AppRun.startServer()
        val (main, mono) = SignInScreens.open()
        press(SignInScreens.viaPassword(mono).findViewById<View>(R.id.recovery_button)!!)

        // step 1: the phone
        assertTrue(AppRun.waitFor(3) { shownScreen(mono) is RecoveryStep1Fragment })
        var form = shownScreen(mono).requireView()
        // the button under the phone says Next
        assertEquals("Next", form.findViewById<LoadingButton>(R.id.next_button)!!.text)
        type(form.findViewById<EditTextWrapper>(R.id.phone_edit_text)!!, "77000000001")
        press(form.findViewById<View>(R.id.next_button)!!)

        // step 2: the server's captcha picture; a wrong answer is refused with the server's message
        // and a new picture comes, the right one sends the code
        assertTrue(AppRun.waitFor(5) { shownScreen(mono) is RecoveryStep2Fragment && LocalServer.lastCaptcha() != null })
        form = shownScreen(mono).requireView()
        assertTrue(AppRun.waitFor(5) { form.findViewById<ImageView>(R.id.captcha_image_view)!!.drawable is BitmapDrawable })
        val firstCaptcha = LocalServer.lastCaptcha()
        // on a phone-sized screen the refresh button shows its picture beside the captcha's, and the
        // field under them says what it takes
        val screen = mono.window.decorView.also { AppRun.layOut(it, height = 2200) }
        val (picture, refresh, answer) = listOf(R.id.captcha_image_view, R.id.refresh_captcha_image_view, R.id.captcha_edit_text).map { AppRun.frameIn(screen, form.findViewById(it)!!) }
        assertTrue("picture $picture, refresh $refresh, field $answer", form.findViewById<ImageView>(R.id.refresh_captcha_image_view)!!.drawable != null &&
            refresh.height() > 0 && picture.right <= refresh.left && refresh.right <= 1080 && maxOf(picture.bottom, refresh.bottom) <= answer.top)
        assertEquals("Enter code", form.findViewById<EditTextWrapper>(R.id.captcha_edit_text)!!.hint?.toString())
        type(form.findViewById<EditTextWrapper>(R.id.captcha_edit_text)!!, "zz")
        press(form.findViewById<View>(R.id.next_button)!!)
        assertTrue(AppRun.waitFor(5) { dialogText().toString().contains("The code from the picture is wrong") })
        // the refusal's sheet stands on its own ground (its window's sheet is transparent), its close button with a picture
        val refusal = Windows.dialogView(mono, ErrorDialogFragment2::class.java)!!
        val close = refusal.findViewById<ImageView>(R.id.icon_view)!!
        assertTrue("ground ${(close.parent as View).background}, close ${close.drawable}",
            ((close.parent as View).background as? ColorDrawable)?.alpha == 255 && close.drawable != null)
        assertTrue(AppRun.waitFor(5) { LocalServer.lastCaptcha() != firstCaptcha })
        assertEquals(null, LocalServer.lastSms("+77000000001"))
        type(form.findViewById<EditTextWrapper>(R.id.captcha_edit_text)!!, LocalServer.lastCaptcha()!!)
        press(form.findViewById<View>(R.id.next_button)!!)

        // step 3: the code sent to the phone
        assertTrue(AppRun.waitFor(5) { shownScreen(mono) is RecoveryStep3Fragment })
        assertTrue(AppRun.texts(mono).toString(), "Code sent to +77000000001" in AppRun.texts(mono))
        form = shownScreen(mono).requireView()
        assertEquals("Code from the SMS", form.findViewById<EditTextWrapper>(R.id.sms_code_edit_text)!!.hint?.toString())
        type(form.findViewById<EditTextWrapper>(R.id.sms_code_edit_text)!!, LocalServer.lastSms("+77000000001")!!.filter { it.isDigit() })
        press(form.findViewById<View>(R.id.next_button)!!)

        // step 4: a too simple password is caught, a new one is set and signs in
        assertTrue(AppRun.waitFor(5) { shownScreen(mono) is RecoveryStep4Fragment })
        form = shownScreen(mono).requireView()
        val password = form.findViewById<EditTextWrapper>(R.id.password_edit_text)!!
        assertEquals("New password", password.hint?.toString())
        type(password, "newpass1")
        press(form.findViewById<View>(R.id.ready_button)!!)
        assertTrue(AppRun.texts(mono).toString(), "The password is too simple." in AppRun.texts(mono))
        type(password, "Newpass12")
        press(form.findViewById<View>(R.id.ready_button)!!)
        assertTrue(AppRun.waitFor(5) { mono.isFinishing })
        assertTrue(AppRun.waitFor(5) { "1 000 ₸" in AppRun.texts(main) })

        // the old password no longer signs in, the new one does
        assertTrue(runCatching { AppRun.signIn(password = "secret1") }.isFailure)
        AppRun.signIn(password = "Newpass12")
    }
}
