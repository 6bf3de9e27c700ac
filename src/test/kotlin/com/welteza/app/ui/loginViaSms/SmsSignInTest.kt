package com.welteza.app.ui.loginViaSms

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import com.welteza.app.uiCore.widget.EditTextWrapper
import com.welteza.app.uiCore.widget.LoadingButton
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import app.domain.auth.UserSession
import com.welteza.app.BaseApplication
import com.welteza.app.model.MobileServiceType
import com.welteza.app.services.FirebaseMSGService
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import com.welteza.app.ui.SignInScreens
import com.welteza.app.ui.SignInScreens.dialogText
import com.welteza.app.ui.SignInScreens.press
import com.welteza.app.ui.SignInScreens.shownScreen
import com.welteza.app.ui.SignInScreens.type
import testsupport.AppRun

/**
 * Sign-in by SMS code on the route the program opens by default: the main screen's login command
 * starts MonoColoredActivity on the SMS sign-in screen. A short phone is caught, the code is
 * requested and sent, a wrong code is refused with the server's message, a repeated code signs in
 * and the main screen's header shows the balance. With a push token handed to the declared push
 * service and the last sign-in on the same phone, the code comes as a push instead: a wrong one is
 * refused, the sent one signs in.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class SmsSignInTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun aCodeSentToThePhoneSignsIn() {
        AppRun.startServer()
        val (main, mono) = SignInScreens.open()
        val form = (shownScreen(mono) as LoginViaSmsFragment).requireView()
        val phone = form.findViewById<EditTextWrapper>(R.id.phone_edit_text)!!
        val code = form.findViewById<EditTextWrapper>(R.id.code_edit_text)!!
        val next = form.findViewById<View>(R.id.continue_button)!!
        // On a phone-sized screen the title stands over the phone field, off the screen's edge, and
        // the button under Continue says what it does.
        AppRun.layOut(mono.window.decorView, height = 2200)
        val (title, phoneAt, nextAt, byPassword) = listOf(R.id.title_text_view, R.id.phone_edit_text, R.id.continue_button, R.id.login_via_password_button)
            .map { AppRun.frameIn(mono.window.decorView, form.findViewById(it)!!) }
        assertTrue("title $title, phone $phoneAt, continue $nextAt, by password $byPassword",
            title.height() > 0 && title.bottom <= phoneAt.top && title.left > 0 && nextAt.bottom <= byPassword.top && byPassword.bottom <= 2200)
        assertEquals("Log in with password", form.findViewById<LoadingButton>(R.id.login_via_password_button)!!.text)

        type(phone, "7700000000")
        press(next)
        assertTrue(AppRun.texts(mono).toString(), "Enter the phone number in the format +77710009998" in AppRun.texts(mono))
        assertEquals(null, LocalServer.lastSms("+77000000001"))

        type(phone, "77000000001")
        press(next)
        assertTrue(AppRun.waitFor(5) { LocalServer.lastSms("+77000000001") != null && code.isShown })
        assertTrue(AppRun.texts(mono).toString(), "The code has been sent" in AppRun.texts(mono))
        // the code is asked for the phone's digits, without the field's "+"
        assertEquals("77000000001", (shownScreen(mono) as LoginViaSmsFragment).viewModel.viewStateImpl.lastResponse?.request?.phone)

        val sent = digits(LocalServer.lastSms("+77000000001"))
        type(code, if (sent == "0000") "1111" else "0000")
        press(next)
        assertTrue(AppRun.waitFor(5) { dialogText() == listOf("The code is wrong") })
        assertTrue(!mono.isFinishing)

        press(form.findViewById<View>(R.id.repeat_button)!!)
        assertTrue(AppRun.waitFor(5) { digits(LocalServer.lastSms("+77000000001")) != sent })
        type(code, digits(LocalServer.lastSms("+77000000001")))
        press(next)
        assertTrue(AppRun.waitFor(5) { mono.isFinishing })
        assertTrue(AppRun.waitFor(5) { "1 000 ₸" in AppRun.texts(main) })
    }

    @Test
    fun aCodeSentByPushToTheLastSignedInPhoneSignsIn() {
        AppRun.startServer()
        // a device with Google Play services; its push service is handed a token
        BaseApplication::class.java.getDeclaredField("mobileServiceType").apply { isAccessible = true }.set(null, MobileServiceType.GooglePlayServices)
        Robolectric.setupService(FirebaseMSGService::class.java).onNewToken("push-token-1")
        // the last sign-in was on this phone; signed out since
        AppRun.signIn()
        GlobalContext.get().get<UserSession>().setRememberMe(false)
        // the last sign-in was by password, so the login command opens that form; its SMS button
        val (main, mono) = SignInScreens.open()
        press(shownScreen(mono).requireView().findViewById(R.id.sms_auth_button)!!)
        assertTrue(AppRun.waitFor(3) { shownScreen(mono) is LoginViaSmsFragment })
        val form = shownScreen(mono).requireView()
        val code = form.findViewById<EditTextWrapper>(R.id.code_edit_text)!!
        val next = form.findViewById<View>(R.id.continue_button)!!

        type(form.findViewById<View>(R.id.phone_edit_text), "77000000001")
        press(next)
        assertTrue(AppRun.waitFor(5) { LocalServer.lastSms("+77000000001") != null && code.isShown })
        assertEquals("Code from the notification", code.hint.toString())

        val sent = digits(LocalServer.lastSms("+77000000001"))
        type(code, if (sent == "0000") "1111" else "0000")
        press(next)
        assertTrue(AppRun.waitFor(5) { dialogText() == listOf("The code is wrong") })
        assertTrue(!mono.isFinishing)

        type(code, sent)
        press(next)
        assertTrue(AppRun.waitFor(5) { mono.isFinishing })
        assertTrue(AppRun.waitFor(5) { "1 000 ₸" in AppRun.texts(main) })
    }

    private fun digits(sms: String?) = sms.orEmpty().filter { it.isDigit() }
}
