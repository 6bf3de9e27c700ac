package com.welteza.app.ui.loginViaPassword

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.LoginNavCmd
import com.welteza.app.ui.loginViaSms.LoginViaSmsFragment
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import com.welteza.app.uiCore.widget.EditTextWrapper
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
 * Password sign-in on the route the program opens by default: the main screen's login command
 * starts MonoColoredActivity on the SMS sign-in screen, whose "via password" button opens the
 * password form, switched from phone to login by its hint's link. An empty password is caught, a wrong one shows the server's message, the right
 * one signs in and the main screen's header shows the balance.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class PasswordSignInTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun loginAndPasswordSignIn() {
        AppRun.startServer()
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java).setup().visible().get()
        AppRun.idle()
        LoginNavCmd().execute(main)
        AppRun.idle()
        val mono = Robolectric.buildActivity(MonoColoredActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        AppRun.idle()
        press((shownScreen(mono) as LoginViaSmsFragment).requireView().findViewById<View>(R.id.login_via_password_button)!!)
        assertTrue(AppRun.waitFor(3) { shownScreen(mono) is LoginViaPasswordFragment })
        val form = shownScreen(mono).requireView()
        val credential = form.findViewById<EditTextWrapper>(R.id.credential_edit_text)!!
        val password = form.findViewById<EditTextWrapper>(R.id.password_edit_text)!!
        val login = form.findViewById<View>(R.id.login_button)!!
        // the form opens on the phone; the hint's link switches it to the login
        assertEquals(View.GONE, credential.visibility)
        val hint = form.findViewById<TextView>(R.id.login_method_text_view)!!
        (hint.text as Spanned).getSpans(0, hint.text.length, ClickableSpan::class.java).single().onClick(hint)
        AppRun.idle()
        assertEquals(View.VISIBLE, credential.visibility)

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
    }

    private fun shownScreen(mono: MonoColoredActivity): Fragment {
        val host = mono.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.last()
    }

    private fun type(field: EditTextWrapper, text: String) {
        field.internalEditText.setText(text)
        AppRun.idle()
    }

    /** A tap on a loading button lands on its background, which holds the click listener. */
    private fun press(button: View) {
        AppRun.tap(button.findViewById<View>(R.id.background_view)!!)
        AppRun.waitFor(1) { false }
    }

    private fun dialogText() = ShadowDialog.getLatestDialog()?.let { AppRun.texts(it.window!!.decorView) }
}
