/*
 * Starts the local server on a free port and points the app's Koin graph at it through a custom
 * API URL. It then signs in and takes two live matches with stakes from the cache store. The
 * coupon applies each add, remove and reload asynchronously, so each step is awaited by polling
 * its item count before the next. tearDown stops both Koin and the server so the next test starts
 * from neither.
 */
package app.domain.auth

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.leaderboard.contract.ServiceProvider
import app.storage.CustomApiUrlStorage
import com.welteza.app.model.AuthCredential
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.OrdinarItem
import com.welteza.app.model.PostLoginParams
import com.welteza.app.model.CustomApiUrl
import com.welteza.app.model.Screen
import com.welteza.app.model.toPlaceBet
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config

/**
 * The coupon job through CouponRepository as the started Application's Koin graph binds it, against
 * the local server: a signed-in user adds stakes of two matches, removes one, and places a single
 * bet on the other, which the server takes and which then leaves the coupon.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class CouponRepositoryTest {

    @After
    fun tearDown() {
        stopKoin()
        LocalServer.stop()
    }

    @Test
    fun addRemoveAndPlace() = runBlocking {
        // Port 0 lets the server pick any free port; the returned port is built into the base URL
        // below.
        val port = LocalServer.start(0)
        // Relies on the Application having started Koin when Robolectric created it.
        val koin = GlobalContext.get()
        koin.get<CustomApiUrlStorage>().setCustomApiUrl(CustomApiUrl("main_api_id", "http://127.0.0.1:$port/", true))
        val apiScope = koin.get<ServiceProvider>()
        apiScope.clear()
        koin.get<LoginRepository>()
            .loginByPassword("secret1", AuthCredential.LOGIN("100001"), PostLoginParams(null, false, false))
        // The destructuring needs at least two sport-1 live matches with stakes; with fewer it
        // throws before any coupon step.
        val (first, second) = apiScope.getCacheStore().load().preferences.getLiveMatchesBySport(1).matches
            .filter { it.stakes.isNotEmpty() }
        val coupon = koin.get<CouponRepository>()

        coupon.addToCoupon(first.stakes.first(), first.match, Screen.COUPON)
        waitFor { coupon.getItems().size == 1 }
        coupon.addToCoupon(second.stakes.first(), second.match, Screen.COUPON)
        waitFor { coupon.getItems().size == 2 }
        // The item is found by match id, so only the first match's stake leaves and the second's
        // stays.
        coupon.removeCouponItem(coupon.getItems().first { it.match.id == first.match.id }, Screen.COUPON)
        waitFor { coupon.getItems().size == 1 }
        val item = coupon.getItems().single()
        assertEquals(second.stakes.first().apid, item.stake.apid)

        val (betId, _) = coupon.placeOrdinarBet(
            OrdinarItem(item.stake, item.match).toPlaceBet("25"),
            true,
            OrdinarAnalyticsBundle(Screen.COUPON, false, null, null, null),
        )
        assertTrue("the server's bet id: $betId", betId > 0)
        // The placed stake leaves the coupon only after a reload, which the wait below checks.
        coupon.reload()
        waitFor { coupon.getItems().isEmpty() }
    }

    /**
     * Polls every 20 ms for up to 10 s, then checks once more, so a condition met at the deadline
     * still passes and a miss fails with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue("timed out", condition())
    }
}
