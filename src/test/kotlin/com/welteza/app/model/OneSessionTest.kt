package com.welteza.app.model

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.authorization.root.RealRootComponent
import app.authorization.root.RootDependencies.ComponentHolder
import app.domain.auth.UserSession
import com.arkivanov.essenty.instancekeeper.instanceKeeper
import com.welteza.app.repository.impl.LoginRepositoryImpl
import com.welteza.app.repository.impl.TransactionsRepositoryImpl
import com.welteza.app.ui.authorization.AuthorizationActivity
import com.work.api_common.exceptions.NotAuthException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * One signed-in session for both generations, against the local server: a sign-in on the newer
 * authorization screen lets the older layer's transactions call carry the session, and the newer
 * log-out ends it there too; a sign-in through the older login repository (as AuthActivity signs in)
 * signs the newer session in, and the older log-out ends it.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class OneSessionTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun aSignInThroughEitherGenerationIsTheOtherOnesAndSoIsTheLogOut() {
        AppRun.startServer()
        val koin = GlobalContext.get()
        val environment = koin.get<OlimpAppEnvironment>()
        val session = koin.get<UserSession>()
        val transactions = koin.get<TransactionsRepositoryImpl>()

        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        // BaseAuthorizationActivity keeps its root only in Decompose's retained holder.
        val holder = activity.instanceKeeper().get("RootRetainedComponent")!!
        val root = holder.javaClass.getDeclaredField("component").apply { isAccessible = true }.get(holder) as RealRootComponent
        val signIn = (root.store.value.active.instance as ComponentHolder.CredentialsSignIn).component
        signIn.toggleLoginMethod()
        signIn.updateLogin("100001")
        signIn.updatePassword("secret1")
        signIn.onSignIn()
        assertTrue(AppRun.waitFor(20) { activity.isFinishing })

        assertEquals("100001", environment.user()?.login)
        // The older layer's call carries the session: the server's deposit of the demo account.
        val finished = runBlocking { transactions.getTransactions() }.finishedTransactions
        assertEquals(listOf("1000.00"), finished.map { it.amount })

        // The settings screen's log-out (SettingsViewModel.wannaLogOut).
        session.setRememberMe(true)
        assertFalse(environment.isAuthorized())
        assertThrows(NotAuthException::class.java) { runBlocking { transactions.getTransactions() } }

        runBlocking { koin.get<LoginRepositoryImpl>().loginViaPassword("100001", "secret1") }
        assertEquals("100001", session.user?.info?.login)
        environment.logOut()
        assertFalse(session.isLoggedIn())
    }
}
