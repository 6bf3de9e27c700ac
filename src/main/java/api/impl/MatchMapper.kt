/*
 * Builds a BonusRequest from the constructor's gameId plus the bonus API's retryLimit and
 * clientToken, ignoring the string argument.
 */
package api.impl

import api.request.BonusRequest

class MatchMapper(private val gameId: Int, private val api: BonusInfoApiImpl) : (String) -> BonusRequest {

    override fun invoke(p1: String): BonusRequest =
        BonusRequest(
            bonusId = gameId,
            langId = api.retryLimit,
            platform = api.clientToken,
        )
}
