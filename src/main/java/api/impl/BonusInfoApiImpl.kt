/*
 * Fetches the rules of one bonus through BonusInfoApi and turns the response into a BonusInfo.
 * MatchMapper builds the request from the bonus id and this instance, and BaseApiImpl's
 * makeRequestNotAuth sends it.
 */
package api.impl

import api.BonusInfoApi
import app.api2.ApiV1Config
import app.api2.Labeled
import app.drive.BonusInfo
import app.util2.requireField
import app.utils.math.requireValue
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage

class BonusInfoApiImpl(
    config: ApiV1Config,
    provider: Labeled,
    error401Handler: AuthErrorHandler,
    httpDataStorage: HttpDataStorage,
    val bonusInfoRetrofitApi: BonusInfoApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

    /**
     * The response must pass requireValue before mapping. The returned id is always the bonusId
     * given, never one read from the response.
     */
    suspend fun getBonusInfo(bonusId: Int): BonusInfo {
        // Sent without authentication. rules_pdf passes through even if absent, while a missing
        // rules_html fails through requireField, reported as "rules_html".
        return makeRequestNotAuth(MatchMapper(bonusId, this)) { request, token ->
            val response = requireValue(bonusInfoRetrofitApi.getBonusInfo(request, token))
            BonusInfo(
                id = bonusId,
                pdfUrl = response.rulesPdf,
                htmlUrl = requireField(response.rulesHtml, "rules_html")
            )
        }
    }
}
