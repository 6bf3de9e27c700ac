package com.welteza.app.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.LoginNavCmd
import com.welteza.app.ui.loginViaPassword.LoginViaPasswordFragment
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import com.welteza.app.uiCore.widget.EditTextWrapper
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.AppRun

/**
 * The sign-in tests' shared steps on the route the program opens by default: the main screen's
 * login command starts MonoColoredActivity on the SMS sign-in screen, whose "via password" button
 * opens the password form; fields typed key by key, loading buttons pressed, the shown dialog read.
 */
object SignInScreens {

    /** The main screen and the MonoColoredActivity that its login command starts. */
    fun open(): Pair<MainWithBottomMenuActivity, MonoColoredActivity> {
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java).setup().visible().get()
        AppRun.idle()
        LoginNavCmd().execute(main)
        AppRun.idle()
        val mono = Robolectric.buildActivity(MonoColoredActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        AppRun.idle()
        return main to mono
    }

    /** The SMS screen's "via password" button; gives the password form. */
    fun viaPassword(mono: MonoColoredActivity): View {
        press(shownScreen(mono).requireView().findViewById(R.id.login_via_password_button)!!)
        assertTrue(AppRun.waitFor(3) { shownScreen(mono) is LoginViaPasswordFragment })
        return shownScreen(mono).requireView()
    }

    fun shownScreen(mono: MonoColoredActivity): Fragment {
        val host = mono.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.last()
    }

    /** Typed key by key, as the phone field's formatter expects. */
    fun type(field: EditTextWrapper, text: String) {
        field.internalEditText.setText("")
        text.forEach { field.internalEditText.text.append(it) }
        AppRun.idle()
    }

    /** A tap on a loading button lands on its background, which holds the click listener. */
    fun press(button: View) {
        AppRun.tap(button.findViewById<View>(R.id.background_view)!!)
        AppRun.waitFor(1) { false }
    }

    fun dialogText() = ShadowDialog.getLatestDialog()?.let { AppRun.texts(it.window!!.decorView) }
}
