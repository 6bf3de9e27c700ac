package app.authorization.root

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.authorization.root.RealRootComponent.ChildConfig
import app.authorization.root.RootDependencies.ComponentHolder
import app.storage.ProxySettingsStorage
import com.arkivanov.essenty.instancekeeper.instanceKeeper
import com.welteza.app.model.ProxyUrl
import com.welteza.app.ui.authorization.AuthorizationActivity
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The authorization activity's root component starts at credentials sign-in; that child, pointed at
 * the local server through the proxy setting, ends a wrong password in the root's error dialog and
 * leaves authorization (the activity finishes) on the right one.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class RootComponentTest {

    @After
    fun tearDown() {
        stopKoin()
        LocalServer.stop()
    }

    @Test
    fun signInChildRefusesAWrongPasswordAndExitsOnTheRightOne() {
        val url = "http://127.0.0.1:${LocalServer.start(0)}/"
        GlobalContext.get().get<ProxySettingsStorage>().addProxyUrl(ProxyUrl(url, url, false))
        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        // BaseAuthorizationActivity keeps its root only in Decompose's retained holder.
        val holder = activity.instanceKeeper().get("RootRetainedComponent")!!
        val root = holder.javaClass.getDeclaredField("component").apply { isAccessible = true }.get(holder) as RealRootComponent

        val child = root.store.value.active
        assertEquals(ChildConfig.CredentialsSignInChild(""), child.configuration)
        val signIn = (child.instance as ComponentHolder.CredentialsSignIn).component
        signIn.toggleLoginMethod()
        signIn.updateLogin("100001")
        signIn.updatePassword("wrong1")
        signIn.onSignIn()
        // The refusal reaches the root's error dialog and the screen stays.
        waitFor { root.router.state.value.customErrorMessage.isNotEmpty() }
        assertFalse(activity.isFinishing)
        root.router.onDismiss()

        signIn.updatePassword("secret1")
        signIn.onSignIn()
        waitFor { activity.isFinishing }
        assertTrue(root.router.state.value.toString(), activity.isFinishing)
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
