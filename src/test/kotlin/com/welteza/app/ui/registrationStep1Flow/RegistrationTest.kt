package com.welteza.app.ui.registrationStep1Flow

import android.view.View
import android.widget.CheckBox
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.ui.dorraVex.RegistrationStep2Fragment
import com.welteza.app.ui.loginViaSms.LoginViaSmsFragment
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import com.welteza.app.uiCore.widget.EditTextWrapper
import com.welteza.app.uiCore.widget.LoadingButton
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.welteza.app.ui.SignInScreens
import com.welteza.app.ui.SignInScreens.dialogText
import com.welteza.app.ui.SignInScreens.press
import com.welteza.app.ui.SignInScreens.shownScreen
import com.welteza.app.ui.SignInScreens.type
import testsupport.AppRun

/**
 * Registration on the route the program opens by default: the SMS sign-in screen of the login
 * command's MonoColoredActivity registers a phone the server doesn't know. The code goes to the
 * phone; the registration screen refuses to go on with the agreement unticked, the server refuses
 * a wrong code, the right one registers and signs the new user in (the header shows the new
 * account's empty balance), and the password set on the next step signs in.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class RegistrationTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun aNewPhoneRegistersWithItsCode() {
        AppRun.startServer()
        val (main, mono) = SignInScreens.open()
        val phone = "+77011112233"
        var form = (shownScreen(mono) as LoginViaSmsFragment).requireView()
        type(form.findViewById<EditTextWrapper>(R.id.phone_edit_text)!!, "77011112233")
        press(form.findViewById<View>(R.id.continue_button)!!)
        assertTrue(AppRun.waitFor(5) { LocalServer.lastSms(phone) != null })
        val sent = LocalServer.lastSms(phone)!!.filter { it.isDigit() }

        // a wrong code: the phone is unknown, so the registration screen opens with it
        type(form.findViewById<EditTextWrapper>(R.id.code_edit_text)!!, if (sent == "0000") "1111" else "0000")
        press(form.findViewById<View>(R.id.continue_button)!!)
        assertTrue(AppRun.waitFor(5) { shownScreen(mono) is RegistrationStep1Fragment })
        assertTrue(AppRun.texts(mono).toString(), phone in AppRun.texts(mono))
        form = shownScreen(mono).requireView()
        val agreement = form.findViewById<CheckBox>(R.id.agreement_check_box)!!
        // on a phone-sized screen: the fields with their hints, the agreement's box beside its text,
        // Register under them
        assertEquals(listOf("Email (optional)", "Promo code (optional)"), listOf(R.id.email_edit_text, R.id.promo_code_edit_text).map { form.findViewById<EditTextWrapper>(it)!!.hint?.toString() })
        val screen = mono.window.decorView.also { AppRun.layOut(it, height = 2200) }
        val (promo, box, words, register) = listOf(R.id.promo_code_edit_text, R.id.agreement_check_box, R.id.agreement_text_view, R.id.register_button).map { AppRun.frameIn(screen, form.findViewById(it)!!) }
        assertTrue("promo $promo, box $box, agreement $words, register $register", promo.bottom <= box.top && box.right <= words.left && box.top == words.top &&
            maxOf(box.bottom, words.bottom) <= register.top && register.bottom <= 2200 && promo.left > 0)
        agreement.performClick()
        AppRun.idle()
        press(form.findViewById<View>(R.id.register_button)!!)
        assertEquals(listOf("Registration", "Confirmation required", "OK"), dialogText())
        ShadowDialog.getLatestDialog().dismiss()
        agreement.performClick()
        AppRun.idle()
        press(form.findViewById<View>(R.id.register_button)!!)
        assertTrue(AppRun.waitFor(5) { dialogText() == listOf("The code is wrong") })
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).none { it.endsWith("₸") })

        // back to the code, the right one registers
        mono.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppRun.waitFor(3) { shownScreen(mono) is LoginViaSmsFragment })
        form = shownScreen(mono).requireView()
        type(form.findViewById<EditTextWrapper>(R.id.code_edit_text)!!, sent)
        press(form.findViewById<View>(R.id.continue_button)!!)
        assertTrue(AppRun.waitFor(5) { shownScreen(mono) is RegistrationStep1Fragment })
        press(shownScreen(mono).requireView().findViewById<View>(R.id.register_button)!!)
        assertTrue(AppRun.waitFor(5) { shownScreen(mono) is RegistrationStep2Fragment })
        assertTrue(AppRun.waitFor(5) { "0 ₸" in AppRun.texts(main) })

        // the password of the new account: its field with its hint, then Set password and Not now
        form = shownScreen(mono).requireView()
        assertEquals("Password", form.findViewById<EditTextWrapper>(R.id.new_password_edit_text)!!.hint?.toString())
        AppRun.layOut(mono.window.decorView, height = 2200)
        val (field, set, notNow) = listOf(R.id.new_password_edit_text, R.id.set_password_button, R.id.skip_button).map { AppRun.frameIn(mono.window.decorView, form.findViewById(it)!!) }
        assertTrue("field $field, set $set, not now $notNow '${form.findViewById<LoadingButton>(R.id.skip_button)!!.text}'",
            field.bottom <= set.top && set.bottom <= notNow.top && notNow.bottom <= 2200 && form.findViewById<LoadingButton>(R.id.skip_button)!!.text == "Not now")
        type(form.findViewById<EditTextWrapper>(R.id.new_password_edit_text)!!, "Fresh123")
        press(form.findViewById<View>(R.id.set_password_button)!!)
        assertTrue(AppRun.waitFor(5) { mono.isFinishing })
        AppRun.signIn("100002", "Fresh123")
    }
}
