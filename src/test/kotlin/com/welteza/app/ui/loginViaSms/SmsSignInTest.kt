package com.welteza.app.ui.loginViaSms

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.LoginNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import com.welteza.app.uiCore.widget.EditTextWrapper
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
 * Sign-in by SMS code on the route the program opens by default: the main screen's login command
 * starts MonoColoredActivity on the SMS sign-in screen. A short phone is caught, the code is
 * requested and sent, a wrong code is refused with the server's message, a repeated code signs in
 * and the main screen's header shows the balance.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class SmsSignInTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun aCodeSentToThePhoneSignsIn() {
        AppRun.startServer()
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java).setup().visible().get()
        AppRun.idle()
        LoginNavCmd().execute(main)
        AppRun.idle()
        val mono = Robolectric.buildActivity(MonoColoredActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        AppRun.idle()
        val form = (shownScreen(mono) as LoginViaSmsFragment).requireView()
        val phone = form.findViewById<EditTextWrapper>(R.id.phone_edit_text)!!
        val code = form.findViewById<EditTextWrapper>(R.id.code_edit_text)!!
        val next = form.findViewById<View>(R.id.continue_button)!!

        type(phone, "7700000000")
        press(next)
        assertTrue(AppRun.texts(mono).toString(), "Enter the phone number in the format +77710009998" in AppRun.texts(mono))
        assertEquals(null, LocalServer.lastSms("+77000000001"))

        type(phone, "77000000001")
        press(next)
        assertTrue(AppRun.waitFor(5) { LocalServer.lastSms("+77000000001") != null && code.isShown })
        assertTrue(AppRun.texts(mono).toString(), "The code has been sent" in AppRun.texts(mono))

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

    private fun shownScreen(mono: MonoColoredActivity): Fragment {
        val host = mono.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.last()
    }

    /** Typed key by key, as the phone field's formatter expects. */
    private fun type(field: EditTextWrapper, text: String) {
        field.internalEditText.setText("")
        text.forEach { field.internalEditText.text.append(it) }
        AppRun.idle()
    }

    /** A tap on a loading button lands on its background, which holds the click listener. */
    private fun press(button: View) {
        AppRun.tap(button.findViewById<View>(R.id.background_view)!!)
        AppRun.waitFor(1) { false }
    }

    private fun digits(sms: String?) = sms.orEmpty().filter { it.isDigit() }

    private fun dialogText() = ShadowDialog.getLatestDialog()?.let { AppRun.texts(it.window!!.decorView) }
}
