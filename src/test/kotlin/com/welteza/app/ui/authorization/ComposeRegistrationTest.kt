package com.welteza.app.ui.authorization

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.authorization.root.RealRootComponent
import app.authorization.root.RootDependencies.ComponentHolder
import app.codeinput.VerificationMessageSignInComponent
import app.contracts.UiSettingsStore
import app.signin.MessageSignInFlowController.ScreenContent
import app.signup2.RegistrationView
import app.signup.SignUpFlowComponent
import app.signup.SignUpFlowComponent.SignUpFlowChild
import com.welteza.app.kz.R
import com.welteza.app.model.UITheme
import com.welteza.app.ui.SignInScreens
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppRun
import testsupport.Windows

/**
 * Registration on the Decompose route (AuthorizationActivity, opened by the main screen's login
 * command where the served settings choose it). A phone the server doesn't know, signed in by SMS
 * code, opens the registration form: a wrong code is refused there with the server's message, the
 * sent one registers and signs the new account in, and the password set on the last step signs in.
 * The sign-in screen's "Register" opens the sign-up flow, whose code screen (cells of the served
 * length) refuses a wrong code; a taken phone's code signs in the account that holds it. On a
 * phone's screen the code screen's yellow "Continue" and the form's agreement text, in the light
 * and the dark theme, read on their ground.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        assertReads(activity, "the agreement (light theme)") { agreementArea(activity) }
        form.onEmailUpdate("fresh@mail.test")
        form.onTCCheckedStateChange(true)
        form.onRegisterClick()
        assertTrue(AppRun.waitFor(10) { root.router.state.value.customErrorMessage == "The code is wrong" })
        root.router.onDismiss()
        assertTrue(AppRun.texts(main).none { it.endsWith("₸") })

        // back to the code, the dark theme chosen (as the appearance screen stores it), and the sent one registers
        signUp(root).reset()
        assertTrue(AppRun.waitFor(5) { (root.store.value.active.instance as? ComponentHolder.MessageSignIn)?.component === signIn })
        GlobalContext.get().get<UiSettingsStore>().setTheme(UITheme.DARK)
        form = form(root, code, sent, submit = true)
        assertReads(activity, "the agreement (dark theme)") { agreementArea(activity) }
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
        assertReads(activity, "'Continue'") { textArea(activity, "Continue") }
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

    /**
     * [activity]'s window drawn as its clock moves on, until [area] (found anew each time) shows the
     * same twice: the colour most of it shows (its ground) and the one most of the rest shows (its
     * text's own) contrast at least 3:1.
     */
    private fun assertReads(activity: Activity, what: String, area: () -> Rect) {
        var seen: Pair<Int, Int>? = null
        assertTrue("$what settles", AppRun.waitFor(10, 200) {
            val window = activity.window.decorView
            val drawn = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
            val a = area()
            val counts = (a.top until a.bottom).flatMap { y -> (a.left until a.right).map { drawn.getPixel(it, y) } }.groupingBy { it }.eachCount().entries.sortedByDescending { it.value }
            (counts[0].key to counts[1].key).let { now -> (now == seen).also { seen = now } }
        })
        val (ground, text) = seen!!
        val ratio = listOf(Color.luminance(ground), Color.luminance(text)).sorted().let { (dark, light) -> (light + 0.05) / (dark + 0.05) }
        assertTrue("%s: %06X on %06X, %.2f:1".format(what, text and 0xFFFFFF, ground and 0xFFFFFF, ratio), ratio >= 3)
    }

    /** Where [activity]'s Compose screen shows [text], in its window. */
    private fun textArea(activity: Activity, text: String): Rect {
        fun find(node: SemanticsNode): SemanticsNode? = node.takeIf { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
            ?: node.children.firstNotNullOfOrNull { find(it) }
        val compose = Windows.views(activity.window.decorView).firstNotNullOf { it as? ViewRootForTest }
        return find(compose.semanticsOwner.unmergedRootSemanticsNode)!!.boundsInWindow.let { Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt()) }
    }

    /** Where the form's agreement text (a classic text view, for its link) stands in its window. */
    private fun agreementArea(activity: Activity): Rect {
        val agreement = Windows.views(activity.window.decorView).filterIsInstance<TextView>().first { it.text.startsWith("I accept") }
        return IntArray(2).also { agreement.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + agreement.width, it[1] + agreement.height) }
    }

    private fun signUp(root: RealRootComponent) = (root.store.value.active.instance as ComponentHolder.SignUp).component

    private fun SignUpFlowComponent.active() = childStack.value.active.instance
}
