/*
 * Reads the user's balance through the user API and parses the returned value with parseDecimal
 * using max.
 */
package api.impl

import api.request.SessionLangRequest
import app.drive.Balance
import app.mapping.parseDecimal
import app.utils.math.requireValue

class GetBalanceSuspend(private val userApi: UserApiImpl, val max: Int) {
    suspend operator fun invoke(map: SessionLangRequest, session: String): Balance {
        val balance = parseDecimal(max, userApi.userApi.getBalance(map, session).requireValue())
        // The timestamp is taken after the response has been parsed, so it marks when the balance
        // was received.
        return Balance(
            balance,
            System.currentTimeMillis()
        )
    }
}
