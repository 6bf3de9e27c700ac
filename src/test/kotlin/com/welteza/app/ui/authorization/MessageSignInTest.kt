package com.welteza.app.ui.authorization

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.authorization.root.RealRootComponent
import app.authorization.root.RootDependencies.ComponentHolder
import app.codeinput.VerificationMessageSignInComponent
import app.domain.auth.UserSession
import app.setpassword.SetPasswordDialog
import com.welteza.app.BaseApplication
import com.welteza.app.kz.R
import com.welteza.app.model.MobileServiceType
import com.welteza.app.model.SendCodeRequest
import com.welteza.app.services.FirebaseMSGService
import com.welteza.app.ui.SignInScreens
import com.welteza.app.uiCore.widget.LoadingButton
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppRun
import testsupport.Windows

/**
 * Sign-in by SMS code on the Decompose route: the served auth settings choose the compose format,
 * so the main screen's login command opens AuthorizationActivity on message sign-in. The phone
 * gets a code of the served length (on a phone's screen a digit typed in a cell shows whole in it),
 * a wrong code is refused, the sent one signs in and the main
 * screen's header shows the balance. With a push token handed to the declared push service and the
 * last sign-in (by password) on the same phone, the password form's SMS button leads there and the
 * code is asked for by push: a wrong one is refused, the sent one signs in.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class MessageSignInTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCodeSentToThePhoneSignsIn() {
        val (main, activity, root) = SignInScreens.openAuthorization(AppRun.startServer())
        val flow = (root.store.value.active.instance as ComponentHolder.MessageSignIn).component
        val code = SignInScreens.requestCode(flow)
        assertEquals(LocalServer.lastSms("+77000000001")!!.filter { it.isDigit() }.length, code.codeDigits.size)
        // a digit typed in the first cell: its glyph's box lies within its text's layout, which fits the cell
        cells(activity).first().config[SemanticsActions.SetText].action!!(AnnotatedString("7"))
        AppRun.idle()
        val cell = cells(activity).first()
        val layout = mutableListOf<TextLayoutResult>().also { cell.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
        val glyph = layout.getBoundingBox(0)
        assertTrue("'${code.codeDigits[0]}' at $glyph in ${layout.size} of the cell ${cell.boundsInWindow}",
            code.codeDigits[0] == "7" && glyph.left >= 0 && glyph.top >= 0 && glyph.right <= layout.size.width && glyph.bottom <= layout.size.height &&
                layout.size.width <= cell.size.width && layout.size.height <= cell.size.height)
        refusesAWrongCodeAndSignsIn(main, activity, root, code)
    }

    @Test
    fun aCodeSentByPushToTheLastSignedInPhoneSignsIn() {
        val url = AppRun.startServer()
        // a device with Google Play services; its push service is handed a token
        BaseApplication::class.java.getDeclaredField("mobileServiceType").apply { isAccessible = true }.set(null, MobileServiceType.GooglePlayServices)
        Robolectric.setupService(FirebaseMSGService::class.java).onNewToken("push-token-1")
        // the last sign-in was on this phone, by password; signed out since
        AppRun.signIn()
        GlobalContext.get().get<UserSession>().setRememberMe(false)
        val (main, activity, root) = SignInScreens.openAuthorization(url)
        // so the password form opens; its SMS button leads to message sign-in
        (root.store.value.active.instance as ComponentHolder.CredentialsSignIn).component.onSwitchToPhone()
        assertTrue(AppRun.waitFor(5) { root.store.value.active.instance is ComponentHolder.MessageSignIn })
        val flow = (root.store.value.active.instance as ComponentHolder.MessageSignIn).component
        val code = SignInScreens.requestCode(flow)
        assertTrue(flow.state.value.sendCodeResponse!!.request is SendCodeRequest.Push)
        refusesAWrongCodeAndSignsIn(main, activity, root, code)
    }

    /** A wrong code (all digits entered submit it) is refused and the screen stays; the sent one signs in. */
    private fun refusesAWrongCodeAndSignsIn(main: Activity, activity: Activity, root: RealRootComponent, code: VerificationMessageSignInComponent) {
        val sent = LocalServer.lastSms("+77000000001")!!.filter { it.isDigit() }
        (if (sent == "0000") "1111" else "0000").forEachIndexed { i, c -> code.setDigitAt(i, c.toString()) }
        assertTrue(AppRun.waitFor(10) { refusal(root, code) != null })
        assertTrue(!activity.isFinishing)
        root.router.onDismiss()

        sent.forEachIndexed { i, c -> code.setDigitAt(i, c.toString()) }
        code.submitCode()
        assertTrue(AppRun.waitFor(10) { activity.isFinishing })
        assertTrue(AppRun.waitFor(30) { "1 000 ₸" in AppRun.texts(main) })
        // The sheet that then offers a password stands on its own ground (its window's sheet is
        // transparent), its button says what it does.
        var offer: View? = null
        assertTrue("the password offer shows", AppRun.waitFor(10) { offer = Windows.dialogView(activity as FragmentActivity, SetPasswordDialog::class.java); offer != null })
        val button = offer!!.findViewById<LoadingButton>(R.id.set_password_button)!!
        assertTrue("ground ${(button.parent as View).background}, button '${button.text}'",
            ((button.parent as View).background as? ColorDrawable)?.alpha == 255 && button.text == "Set password")
    }

    /** The code's cells that [activity]'s Compose screen shows, laid out. */
    private fun cells(activity: Activity): List<SemanticsNode> {
        fun rootIn(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { rootIn(group.getChildAt(it)) } }
        val compose = rootIn(activity.window.decorView)!!.also { it.measureAndLayoutForTest() }
        fun fields(node: SemanticsNode): List<SemanticsNode> =
            (if (SemanticsProperties.EditableText in node.config) listOf(node) else emptyList()) + node.children.flatMap { fields(it) }
        return fields(compose.semanticsOwner.unmergedRootSemanticsNode)
    }

    /** The refusal shown: the code field's error or the root's error dialog. */
    private fun refusal(root: RealRootComponent, code: VerificationMessageSignInComponent): Any? =
        code.state.value.codeError
            ?: root.router.state.value.errorMessage
            ?: root.router.state.value.customErrorMessage.takeIf { it.isNotEmpty() }
}
