/*
 * Redeems a promo code through the payment gateway, refreshes the user and signals a transactions
 * update, then reports either the sum or NoSum.
 */
package app.repository.impl

import app.actions.Refreshable
import app.domain.auth.StringTransformer
import app.domain.auth.getUser
import app.domain.auth.UserSession
import app.domain.auth.VerificationRequester
import app.leaderboard.contract.ServiceProvider
import com.welteza.app.model.PromoCodeResult
import com.welteza.app.model.getBetCurrency

class PromoCodeUseCaseImpl(
    private val apiScope: ServiceProvider,
    private val userRepository: UserSession,
    private val promoCodeResolver: StringTransformer,
    private val transactionsUpdateEventSender: Refreshable,
) : VerificationRequester {
    override suspend fun requestCode(code: String): PromoCodeResult {
        val api = apiScope.getCacheStore().load().getPaymentGateway()

        // The query runs on the resolver's output, not on the code as typed.
        val ofInfoFlow = promoCodeResolver.mirror(code)

        val sum = api.runQuery(ofInfoFlow)

        // Both refreshes run even when no sum comes back, so an empty result still updates the
        // user and transactions.
        userRepository.refreshUser()

        transactionsUpdateEventSender.refresh()

        return if (sum != null) {
            // The currency comes from the user read after the user was refreshed.
            PromoCodeResult.Sum(sum, getBetCurrency(userRepository.getUser()))
        } else {
            PromoCodeResult.NoSum
        }
    }
}
