package com.welteza.app.ui.authorization

import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.authorization.root.RealRootComponent
import app.authorization.root.RootDependencies.ComponentHolder
import app.codeinput.VerificationMessageSignInComponent
import app.signin.MessageSignInFlowController.ScreenContent
import app.signup2.RegistrationView
import app.signup.SignUpFlowComponent
import app.signup.SignUpFlowComponent.SignUpFlowChild
import com.welteza.app.kz.R
import com.welteza.app.ui.SignInScreens
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import testsupport.AppRun
import testsupport.Windows

/**
 * Registration on the Decompose route (AuthorizationActivity, opened by the main screen's login
 * command where the served settings choose it). A phone the server doesn't know, signed in by SMS
 * code, opens the registration form: a wrong code is refused there with the server's message, the
 * sent one registers and signs the new account in, and the password set on the last step signs in.
 * The sign-in screen's "Register" opens the sign-up flow, whose code screen (cells of the served
 * length) refuses a wrong code; a taken phone's code signs in the account that holds it.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class ComposeRegistrationTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun aNewPhoneSignedInByCodeRegisters() {
        val (main, activity, root) = SignInScreens.openAuthorization(AppRun.startServer())
        val phone = "+77011112233"
        val signIn = (root.store.value.active.instance as ComponentHolder.MessageSignIn).component
        val code = SignInScreens.requestCode(signIn, phone)
        val sent = LocalServer.lastSms(phone)!!.filter { it.isDigit() }

        // a wrong code: the phone is unknown, so the form opens, and registering is refused
        var form = form(root, code, if (sent == "0000") "1111" else "0000")
        assertEquals(phone, form.registrationBundle.uiPhone.filter { it.isDigit() || it == '+' })
        form.onEmailUpdate("fresh@mail.test")
        form.onTCCheckedStateChange(true)
        form.onRegisterClick()
        assertTrue(AppRun.waitFor(10) { root.router.state.value.customErrorMessage == "The code is wrong" })
        root.router.onDismiss()
        assertTrue(AppRun.texts(main).none { it.endsWith("₸") })

        // back to the code, and the sent one registers
        signUp(root).reset()
        assertTrue(AppRun.waitFor(5) { (root.store.value.active.instance as? ComponentHolder.MessageSignIn)?.component === signIn })
        form = form(root, code, sent, submit = true)
        form.onEmailUpdate("fresh@mail.test")
        form.onTCCheckedStateChange(true)
        form.onRegisterClick()
        val flow = signUp(root)
        assertTrue(AppRun.waitFor(10) { flow.active() is SignUpFlowChild.PasswordChild })
        assertTrue(AppRun.waitFor(30) { "0 ₸" in AppRun.texts(main) })

        // the new account's own password
        val password = (flow.active() as SignUpFlowChild.PasswordChild).component
        password.updatePassword("Fresh123")
        password.applyPassword()
        assertTrue(AppRun.waitFor(10) { activity.isFinishing })
        assertTrue(AppRun.waitFor(10) { "0 ₸" in AppRun.texts(main) })
        // On a phone's screen the popup under the toolbar says so at its top, on its own ground, its close button drawn beside it.
        var popup: View? = null
        assertTrue(AppRun.waitFor(10) { popup = Windows.popupViews(main).firstOrNull { it.findViewById<TextView>(R.id.message_text_view)?.text?.toString() == "The password has been set" }; popup != null })
        // measured as its window measures it: the screen's width, as high as it needs up to the screen's height
        popup!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.AT_MOST))
        popup!!.layout(0, 0, 1080, popup!!.measuredHeight)
        val (message, close) = listOf(R.id.message_text_view, R.id.close_image_view).map { AppRun.frameIn(popup!!, popup!!.findViewById(it)) }
        val closeView = popup!!.findViewById<View>(R.id.close_image_view)
        assertTrue("message $message, close $close ${closeView.background}, ground ${(closeView.parent as View).background}",
            message.bottom <= minOf(popup!!.height, 400) && message.right <= close.left && close.height() > 0 && closeView.background != null && (closeView.parent as View).background != null)
        AppRun.signIn("100002", "Fresh123")
    }

    @Test
    fun theSignUpFlowRefusesAWrongCodeAndSignsInATakenPhone() {
        val (main, activity, root) = SignInScreens.openAuthorization(AppRun.startServer())
        val phone = "+77000000001"
        val signIn = (root.store.value.active.instance as ComponentHolder.MessageSignIn).component
        (signIn.captchaState.value.active.instance as ScreenContent.AuthorizationContent).authorizationComponent.openSignUp()
        assertTrue(AppRun.waitFor(5) { root.store.value.active.instance is ComponentHolder.SignUp })
        val flow = signUp(root)
        val step = flow.active() as SignUpFlowChild.PhoneChild
        step.component.onUpdatePhone(phone)
        step.component.onContinueClick()
        assertTrue(AppRun.waitFor(10) { flow.active() is SignUpFlowChild.EnterCodeChild })
        val code = (flow.active() as SignUpFlowChild.EnterCodeChild).component
        val sent = LocalServer.lastSms(phone)!!.filter { it.isDigit() }
        assertEquals(sent.length, code.digits.size)

        // a wrong code (all cells filled submit it) is refused on the code screen
        (if (sent == "0000") "1111" else "0000").forEachIndexed { i, c -> code.setDigit(i, c.toString()) }
        assertTrue(AppRun.waitFor(10) { code.state.value.codeError != null && !code.state.value.isLoading })
        assertFalse(activity.isFinishing)

        sent.forEachIndexed { i, c -> code.setDigit(i, c.toString()) }
        code.applyCode()
        assertTrue(AppRun.waitFor(10) { activity.isFinishing })
        assertTrue(AppRun.waitFor(30) { "1 000 ₸" in AppRun.texts(main) })
    }

    /**
     * The sign-in code screen given [digits] (the first full entry submits itself, later ones by
     * "Continue"): an unknown phone opens the sign-up flow's form.
     */
    private fun form(root: RealRootComponent, code: VerificationMessageSignInComponent, digits: String, submit: Boolean = false): RegistrationView {
        digits.forEachIndexed { i, c -> code.setDigitAt(i, c.toString()) }
        if (submit) code.submitCode()
        assertTrue(AppRun.waitFor(10) { (root.store.value.active.instance as? ComponentHolder.SignUp)?.component?.active() is SignUpFlowChild.RegistrationChild })
        return (signUp(root).active() as SignUpFlowChild.RegistrationChild).component
    }

    private fun signUp(root: RealRootComponent) = (root.store.value.active.instance as ComponentHolder.SignUp).component

    private fun SignUpFlowComponent.active() = childStack.value.active.instance
}
