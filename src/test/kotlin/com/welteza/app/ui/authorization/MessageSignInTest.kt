package com.welteza.app.ui.authorization

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.authorization.root.RealRootComponent
import app.authorization.root.RootDependencies.ComponentHolder
import app.codeinput.VerificationMessageSignInComponent
import app.signin.MessageSignInFlowController.ScreenContent
import com.welteza.app.ui.SignInScreens
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * Sign-in by SMS code on the Decompose route: the served auth settings choose the compose format,
 * so the main screen's login command opens AuthorizationActivity on message sign-in. The phone
 * gets a code of the served length, a wrong code is refused, the sent one signs in and the main
 * screen's header shows the balance.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class MessageSignInTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun aCodeSentToThePhoneSignsIn() {
        val (main, activity, root) = SignInScreens.openAuthorization(AppRun.startServer())
        val flow = (root.store.value.active.instance as ComponentHolder.MessageSignIn).component

        val phone = (flow.captchaState.value.active.instance as ScreenContent.AuthorizationContent).authorizationComponent
        phone.onUpdatePhone("+77000000001")
        phone.onContinueClick()
        assertTrue(AppRun.waitFor(10) { flow.captchaState.value.active.instance is ScreenContent.EnterCodeContent })
        val sent = LocalServer.lastSms("+77000000001")!!.filter { it.isDigit() }
        val code = (flow.captchaState.value.active.instance as ScreenContent.EnterCodeContent).enterCodeComponent
        assertEquals(sent.length, code.codeDigits.size)

        // a wrong code (all digits entered submit it) is refused, the screen stays
        (if (sent == "0000") "1111" else "0000").forEachIndexed { i, c -> code.setDigitAt(i, c.toString()) }
        assertTrue(AppRun.waitFor(10) { refusal(root, code) != null })
        assertTrue(!activity.isFinishing)
        root.router.onDismiss()

        sent.forEachIndexed { i, c -> code.setDigitAt(i, c.toString()) }
        code.submitCode()
        assertTrue(AppRun.waitFor(10) { activity.isFinishing })
        assertTrue(AppRun.waitFor(30) { "1 000 ₸" in AppRun.texts(main) })
    }

    /** The refusal shown: the code field's error or the root's error dialog. */
    private fun refusal(root: RealRootComponent, code: VerificationMessageSignInComponent): Any? =
        code.state.value.codeError
            ?: root.router.state.value.errorMessage
            ?: root.router.state.value.customErrorMessage.takeIf { it.isNotEmpty() }
}
