package app.authorization.sessionsignin

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.authorization.root.RootDependencies.ComponentHolder
import com.welteza.app.ui.SignInScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * The hidden session-id sign-in on the Decompose route: the top bar's title, tapped five times
 * quickly, opens the session screen; an empty field and an unknown session are refused on the
 * field, a session the server gave another sign-in signs in.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class SessionIdSignInTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun aSessionOfAnotherSignInSignsIn() {
        val url = AppRun.startServer()
        val (main, activity, root) = SignInScreens.openAuthorization(url)
        val flow = (root.store.value.active.instance as ComponentHolder.MessageSignIn).component
        // the title's fifth quick tap
        flow.topBarComponent().onOpenSecretScreen()
        assertTrue(AppRun.waitFor(5) { root.store.value.active.instance is ComponentHolder.SessionSignIn })
        val session = (root.store.value.active.instance as ComponentHolder.SessionSignIn).component

        session.onSessionSignIn()
        assertEquals("Session is required.", activity.getString(session.state.value.sessionError!!))

        session.onSessionUpdate("nosuchsession")
        session.onSessionSignIn()
        assertTrue(AppRun.waitFor(20) { session.state.value.sessionError != null })
        assertEquals("The session is not valid.", activity.getString(session.state.value.sessionError!!))
        assertTrue(!activity.isFinishing)

        val other = AppRun.ask(url, "api/autorize", """{"login":"100001","passw":"secret1"}""")
        session.onSessionUpdate(other.getAsJsonObject("data").get("session").asString)
        session.onSessionSignIn()
        assertTrue(AppRun.waitFor(20) { activity.isFinishing })
        assertTrue(AppRun.waitFor(30) { "1 000 ₸" in AppRun.texts(main) })
    }
}
