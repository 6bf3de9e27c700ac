package com.welteza.app.ui.securityFlow

import android.view.View
import android.widget.EditText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.forScreens.mainFlow.SettingsNavCmd
import com.welteza.app.ui.authFlow.AuthActivity
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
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
import org.koin.core.context.GlobalContext
import testsupport.AppRun

/**
 * The settings' security row: the security screen offers the password change and the PIN
 * protection (on a phone's screen each row's name, description and switch in their places); the password change refuses a repeat that differs and a wrong current password (the
 * server's refusal), then changes it on the server: the app signs the user out and says so, its
 * Authorization button opening the sign-in, and the new password signs in.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class SecurityTest {

    @After
    fun tearDown() = AppRun.stop()

    private fun securityScreen(): MainWithBottomMenuActivity {
        AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.startMain()
        AppRun.idle()
        SettingsNavCmd().executeWithActivity(main)
        assertTrue(AppRun.texts(main).toString(), shows(main, "Security"))
        AppRun.tapText(main.window.decorView, "Security")
        assertTrue(AppRun.texts(main).toString(), shows(main, "Change password", "Additional protection"))
        return main
    }

    @Test
    fun securityScreenOffersThePasswordChangeAndThePinProtection() {
        val main = securityScreen()
        // On a phone's screen the PIN row's name stands off the left edge with its description under it and its switch
        // at the end of its line.
        AppRun.layOut(main.window.decorView, height = 2200)
        val name = AppRun.viewWithText(main.window.decorView, "Additional protection")!!
        val row = name.parent as View
        val (n, d, s) = listOf<View>(name, row.findViewById(R.id.settings_description), row.findViewById(R.id.settings_check))
            .map { AppRun.frameIn(main.window.decorView, it) }
        assertTrue("name $n, description $d, switch $s", n.left >= 8 * main.resources.displayMetrics.density && n.right <= s.left &&
            s.top < n.bottom && n.top < s.bottom && d.top >= n.bottom && d.height() > 0 && s.right <= 1080)
        AppRun.tapText(main.window.decorView, "Additional protection")
        // the PIN is created on the authorization screens
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun passwordChangeChecksTheRepeatAndTheOldPasswordThenTheNewOneSignsIn() {
        val main = securityScreen()
        AppRun.tapText(main.window.decorView, "Change password")
        assertTrue(AppRun.texts(main).toString(), shows(main, "Password change"))

        type(main, R.id.edit_text_current_password, "secret1")
        type(main, R.id.edit_text_new_password, "Newpass7")
        type(main, R.id.edit_text_repeat_new_password, "Newpass8")
        AppRun.tapText(main.window.decorView, "Change password")
        assertTrue(AppRun.texts(main).toString(), shows(main, "The passwords do not match."))

        type(main, R.id.edit_text_current_password, "secret2")
        type(main, R.id.edit_text_repeat_new_password, "Newpass7")
        AppRun.tapText(main.window.decorView, "Change password")
        assertTrue(AppRun.texts(main).toString(), shows(main, "The old password is wrong"))

        type(main, R.id.edit_text_current_password, "secret1")
        AppRun.tapText(main.window.decorView, "Change password")
        // changed: the app signs the user out, as the others tab's header shows
        val environment = GlobalContext.get().get<OlimpAppEnvironment>()
        assertTrue(AppRun.waitFor(10, 100) { !environment.isAuthorized() })
        // it says so, and its Authorization button opens the sign-in by password
        val said = AppRun.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()?.window?.decorView
        assertTrue("the message: $said ${AppRun.texts(dialog)}", said && AppRun.texts(dialog) == listOf("Your password has been changed.", "Authorization"))
        AppRun.tapText(dialog!!, "Authorization")
        val started = shadowOf(main).nextStartedActivity
        assertEquals("${MonoColoredActivity::class.java.name} ${R.id.loginViaPasswordFragment}", "${started?.component?.className} ${started?.getIntExtra("startDestination", -1)}")
        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_others)!!)
        assertTrue(AppRun.waitFor(10, 100) { main.findViewById<View>(R.id.not_logged_group)?.visibility == View.VISIBLE })

        assertTrue(runCatching { AppRun.signIn(password = "secret1") }.isFailure)
        AppRun.signIn(password = "Newpass7")
    }

    private fun type(main: MainWithBottomMenuActivity, id: Int, text: String) {
        main.findViewById<EditText>(id)!!.setText(text)
        AppRun.idle()
    }

    private fun shows(main: MainWithBottomMenuActivity, vararg texts: String) = AppRun.waitFor(10, 100) {
        AppRun.layOut(main.window.decorView)
        AppRun.texts(main).containsAll(texts.toList())
    }
}
