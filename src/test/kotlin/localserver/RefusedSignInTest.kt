package localserver

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.authorization.root.RealRootComponent
import app.authorization.root.RootDependencies.ComponentHolder
import com.arkivanov.essenty.instancekeeper.instanceKeeper
import com.welteza.app.ui.authorization.AuthorizationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * A sign-in that the server refuses shows the server's own message on the newer screens: the
 * authorization activity's credentials sign-in (api.impl through the started Koin graph, pointed at
 * the local server by the custom API setting) ends a wrong password in the root's error dialog
 * with the server's text.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class RefusedSignInTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        AppRun.startServer()
        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        val holder = activity.instanceKeeper().get("RootRetainedComponent")!!
        val root = holder.javaClass.getDeclaredField("component").apply { isAccessible = true }.get(holder) as RealRootComponent
        val signIn = (root.store.value.active.instance as ComponentHolder.CredentialsSignIn).component
        signIn.toggleLoginMethod()
        signIn.updateLogin("100001")
        signIn.updatePassword("wrong1")
        signIn.onSignIn()

        AppRun.waitFor(20) { root.router.state.value.customErrorMessage.isNotEmpty() }
        assertEquals("Wrong login or password", root.router.state.value.customErrorMessage)
    }
}
