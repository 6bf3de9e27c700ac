package com.welteza.app.ui.authorization

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.authorization.root.RealRootComponent
import app.authorization.root.RootDependencies.ComponentHolder
import app.credentials.signin.CredentialsSignInFlowComponent
import app.credentials.signin.CredentialsSignInState.SignInType
import app.signin.MessageSignInFlowController
import app.signin.MessageSignInFlowController.ScreenContent
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.LoginNavCmd
import com.welteza.app.ui.SignInScreens
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.AppRun

/**
 * Password recovery on the Decompose route (recovery turned on by the served compose settings):
 * message sign-in's "via password" opens credentials sign-in, whose recovery button opens message
 * sign-in for recovery; the code sent to the phone opens the new-password screen, which refuses a
 * password its rules call too easy, sets the new one and signs in with it. Signed out again, the
 * old password is refused and the new one signs in.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class ComposeRecoveryTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun aCodeToThePhoneSetsANewPasswordThatSignsIn() {
        val (main, activity, root) = SignInScreens.openAuthorization(AppRun.startServer(), """, "is_recovery_enabled": true""")
        val credentials = credentialsSignIn(root)
        assertTrue(AppRun.waitFor(20) { credentials.state.value.isPasswordRecoveryAvailable })
        credentials.onForgotPassword()
        assertTrue(AppRun.waitFor(20) { (root.store.value.active.configuration as? RealRootComponent.ChildConfig.MessageSignInChild)?.needPasswordRecovery == true })

        val flow = (root.store.value.active.instance as ComponentHolder.MessageSignIn).component
        val code = SignInScreens.requestCode(flow)
        LocalServer.lastSms("+77000000001")!!.filter { it.isDigit() }.forEachIndexed { i, c -> code.setDigitAt(i, c.toString()) }
        assertTrue(AppRun.waitFor(20) { root.store.value.active.instance is ComponentHolder.NewPassword })

        // the screen's own rule: a password without a capital letter is too easy, and nothing is sent
        val newPassword = (root.store.value.active.instance as ComponentHolder.NewPassword).component
        newPassword.updatePassword("secret2")
        newPassword.updateRepeatedPassword("secret2")
        newPassword.submit()
        assertEquals(R.string.validation_password_is_very_easy_2, newPassword.state.value.passwordError)
        assertFalse(activity.isFinishing)

        newPassword.updatePassword("Secret22")
        newPassword.updateRepeatedPassword("Secret22")
        newPassword.submit()
        assertTrue(AppRun.waitFor(20) { activity.isFinishing })
        assertTrue(AppRun.waitFor(30) { "1 000 ₸" in AppRun.texts(main) })

        // signed out, the login command opens the route again: the old password is refused, the new one signs in
        val (settings, list) = AppRun.openSettings()
        AppRun.tap(AppRun.rowWithText(list, "Log out")!!.findViewById(R.id.secondary_layout))
        AppRun.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        AppRun.tap(AppRun.viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, "OK")!!)
        assertTrue(AppRun.waitFor { AppRun.layOut(list); "Log out" !in AppRun.texts(list) })
        LoginNavCmd().execute(settings)
        val again = Robolectric.buildActivity(AuthorizationActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val rootAgain = SignInScreens.rootOf(again)
        val signIn = credentialsSignIn(rootAgain)
        if (signIn.state.value.signInType == SignInType.PhoneType) signIn.toggleLoginMethod()
        signIn.updateLogin("100001")
        signIn.updatePassword("secret1")
        signIn.onSignIn()
        assertTrue(AppRun.waitFor(20) { rootAgain.router.state.value.customErrorMessage.isNotEmpty() })
        assertFalse(again.isFinishing)
        rootAgain.router.onDismiss()
        signIn.updatePassword("Secret22")
        signIn.onSignIn()
        assertTrue(AppRun.waitFor(20) { again.isFinishing })
        val home = AppRun.startMain()
        assertTrue(AppRun.waitFor(30) { "1 000 ₸" in AppRun.texts(home) })
    }

    /** The route's credentials sign-in, through message sign-in's "via password" when that comes first. */
    private fun credentialsSignIn(root: RealRootComponent): CredentialsSignInFlowComponent {
        (root.store.value.active.instance as? ComponentHolder.MessageSignIn)?.let { message ->
            ((message.component as MessageSignInFlowController).captchaState.value.active.instance as ScreenContent.AuthorizationContent)
                .authorizationComponent.openCredentialsSignIn()
            AppRun.waitFor(20) { root.store.value.active.instance is ComponentHolder.CredentialsSignIn }
        }
        return (root.store.value.active.instance as ComponentHolder.CredentialsSignIn).component
    }
}
