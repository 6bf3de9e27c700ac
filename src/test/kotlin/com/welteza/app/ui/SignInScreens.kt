package com.welteza.app.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import app.authorization.root.RealRootComponent
import app.codeinput.VerificationMessageSignInComponent
import app.signin.MessageSignInFlowController
import app.signin.MessageSignInFlowController.ScreenContent
import com.arkivanov.essenty.instancekeeper.instanceKeeper
import com.welteza.app.ui.authorization.AuthorizationActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.LoginNavCmd
import com.welteza.app.ui.authFlow.AuthActivity
import com.welteza.app.ui.loginViaPassword.LoginViaPasswordFragment
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import com.welteza.app.uiCore.widget.EditTextWrapper
import com.welteza.app.uiCore.widget.OlimpEditTextWrapper
import org.junit.Assert.assertEquals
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
        val main = AppRun.startMain()
        AppRun.idle()
        LoginNavCmd().execute(main)
        AppRun.idle()
        val mono = Robolectric.buildActivity(MonoColoredActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        AppRun.idle()
        return main to mono
    }

    /**
     * The other route: the main screen's Others tab, its header's [button] (sign-in or
     * registration); gives the main screen and the AuthActivity that the button starts.
     */
    fun openFromOthersTab(button: Int): Pair<MainWithBottomMenuActivity, AuthActivity> {
        val main = AppRun.startMain()
        AppRun.idle()
        AppRun.tap(main.findViewById(R.id.main_with_bottom_menu_button_others))
        AppRun.tap(AppRun.shownScreen(main)!!.requireView().findViewById<View>(R.id.others_header).findViewById(button))
        val started = shadowOf(main).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, started.component!!.className)
        return main to Robolectric.buildActivity(AuthActivity::class.java, started).setup().visible().get()
    }

    /**
     * The Decompose route: the served auth settings choose the compose format, so the main
     * screen's login command (started from the launcher, network up) opens AuthorizationActivity.
     * Gives the main screen, that activity and its root component; [compose] adds keys to the
     * served compose settings.
     */
    fun openAuthorization(url: String, compose: String = ""): Triple<Activity, AuthorizationActivity, RealRootComponent> {
        AppRun.serveSettings(url, "InfoSettings", """{"auth_settings": {"compose": {"conditions": {"enabled": true}$compose}}}""")
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        AppRun.networkUp()

        LoginNavCmd().execute(main)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(AuthorizationActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java, started).setup().visible().get()
        return Triple(main, activity, rootOf(activity))
    }

    /** BaseAuthorizationActivity keeps its root only in Decompose's retained holder. */
    fun rootOf(activity: AuthorizationActivity): RealRootComponent {
        val holder = activity.instanceKeeper().get("RootRetainedComponent")!!
        return holder.javaClass.getDeclaredField("component").apply { isAccessible = true }.get(holder) as RealRootComponent
    }

    /** The Decompose route's message sign-in ([flow]): its phone screen sends [phone] on; gives the code screen. */
    fun requestCode(flow: MessageSignInFlowController, phone: String = "+77000000001"): VerificationMessageSignInComponent {
        val phoneScreen = (flow.captchaState.value.active.instance as ScreenContent.AuthorizationContent).authorizationComponent
        phoneScreen.onUpdatePhone(phone)
        phoneScreen.onContinueClick()
        assertTrue(AppRun.waitFor(20) { flow.captchaState.value.active.instance is ScreenContent.EnterCodeContent })
        return (flow.captchaState.value.active.instance as ScreenContent.EnterCodeContent).enterCodeComponent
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

    /** Typed key by key, as the phone field's formatter expects (MonoColored's fields or AuthActivity's). */
    fun type(field: View, text: String) {
        val edit = (field as? EditTextWrapper)?.internalEditText ?: (field as OlimpEditTextWrapper).internalEditText
        edit.setText("")
        text.forEach { edit.text.append(it) }
        AppRun.idle()
    }

    /** A tap on a loading button lands on its background, which holds the click listener. */
    fun press(button: View) {
        AppRun.tap(button.findViewById<View>(R.id.background_view)!!)
        AppRun.waitFor(1) { false }
    }

    fun dialogText() = ShadowDialog.getLatestDialog()?.let { AppRun.texts(it.window!!.decorView) }
}
