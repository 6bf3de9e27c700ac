/*
 * Runs the real V1 client stack against LocalServer on a free port, signing with the same secret
 * that the server is given through a system property. One test walks a whole session. A refused
 * login comes first, then a login whose session the provider hands to every later call. After that
 * come the balance, a live stake in the basket, a single bet, and the history and balance checked
 * afterwards.
 */
package localserver

import android.app.Application
import com.work.api_common.exceptions.OlimpNetworkException
import com.work.api_v1.NetworkProvider
import com.work.api_v1.builder.NetworkBuilder
import com.work.api_v1.model.SaveAny
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The program's own V1 network layer pointed at the local server: a wrong password is refused; a
 * signed-in user adds a live stake to the coupon and places a bet that shows in the history and
 * lowers the balance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class AppAgainstLocalServerTest {

    private var session: String? = null

    /**
     * getSession reads the mutable field on every call, so once the second login stores its
     * session, each later request carries it without rebuilding the scope.
     */
    private val provider = object : NetworkProvider {
        override fun getSession(): String? = session
        override fun getLanguageId(): Int = 1
        override fun getTimeShift(): Int = 0
        override fun getSecret(): String = "local-secret"
        override fun getPlatform(): String = "android"
    }

    @After
    fun tearDown() {
        LocalServer.stop()
        System.clearProperty("localserver.secret")
    }

    @Test
    fun signInBetShowsInHistoryAndLowersBalance() = runBlocking {
        System.setProperty("localserver.secret", provider.getSecret())
        val port = LocalServer.start(0)
        val scope = NetworkBuilder.create("http://127.0.0.1:$port/", emptyMap(), provider).build()

        // fail throws an AssertionError, which this catch does not match. A login that wrongly
        // succeeds therefore still fails the test, and only the network exception with code 401
        // passes.
        try {
            scope.loginApi.login("100001", "wrong1")
            fail("a wrong password must be refused")
        } catch (e: OlimpNetworkException) {
            assertEquals(401, e.code)
        }
        session = scope.loginApi.login("100001", "secret1").response.session

        val before = BigDecimal(scope.userApi.getBalance().response)
        val match = scope.sliceApi.getLiveSliceForSport(1).response.first().matches!!.first()
        val stake = match.stakes!!.first()
        scope.basketApi.addToBasket(1, stake.apid!!, stake.value.toString(), true, "0")
        assertEquals(match.id, scope.basketApi.getBasket().response.stakesList!![stake.apid]!!.matchId)

        scope.basketApi.makeSingleBet(mapOf(stake.apid!! to "25"), SaveAny.NONE, false)

        val placed = scope.userApi.getHistory(0, "11111").response.betList!!.first()
        assertEquals(match.id, placed.events!!.first().matchId)
        // BigDecimal equality also compares scale. If the balance starts as "1000.00", the
        // expected value is 975.00, so the server must print the new balance with the same two
        // decimals.
        assertEquals(before - BigDecimal("25"), BigDecimal(scope.userApi.getBalance().response))
    }
}
