package app.credentials.signin

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.authorization.root.RootDependencies.ComponentHolder
import app.signin.MessageSignInFlowController.ScreenContent
import com.welteza.app.ui.SignInScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * Password sign-in on the Decompose route: the phone screen's "login with password" opens
 * credentials sign-in with the typed phone; an empty password is caught on the field, the right
 * one signs in and the main screen's header shows the balance.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class CredentialsSignInTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun aPhoneAndPasswordSignIn() {
        val (main, activity, root) = SignInScreens.openAuthorization(AppRun.startServer())
        val flow = (root.store.value.active.instance as ComponentHolder.MessageSignIn).component
        val phone = (flow.captchaState.value.active.instance as ScreenContent.AuthorizationContent).authorizationComponent
        phone.onUpdatePhone("+77000000001")
        phone.openCredentialsSignIn()
        assertTrue(AppRun.waitFor(5) { root.store.value.active.instance is ComponentHolder.CredentialsSignIn })
        val signIn = (root.store.value.active.instance as ComponentHolder.CredentialsSignIn).component
        assertEquals("77000000001", signIn.state.value.phone)

        signIn.onSignIn()
        assertTrue(AppRun.waitFor(5) { signIn.state.value.passwordError != null })
        assertEquals("Required field", activity.getString(signIn.state.value.passwordError!!))
        assertEquals(null, signIn.state.value.phoneError)

        signIn.updatePassword("secret1")
        signIn.onSignIn()
        assertTrue(AppRun.waitFor(10) { activity.isFinishing })
        assertTrue(AppRun.waitFor(30) { "1 000 ₸" in AppRun.texts(main) })
    }
}
