/*
 * Loads the championships for a sport through makeRequestNotAuth and maps each raw item into a
 * Championship. RequestParamsFunction builds the request. The block gets that request and a
 * session string and passes both to the Retrofit call. valueOrDefault is given an empty list as
 * its default.
 */
package api.impl

import api.ChampionshipsRetrofitApi
import app.api2.ApiV1Config
import app.api2.Labeled
import app.drive.Championship
import app.utils.math.valueOrDefault
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage

class ChampionshipsApiImpl(
    config: ApiV1Config,
    provider: Labeled,
    error401Handler: AuthErrorHandler,
    httpDataStorage: HttpDataStorage,
    private val champsRetrofitApi: ChampionshipsRetrofitApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

    suspend fun getChampionships(
        sportId: Int,
        popularOnly: Boolean,
        buttonProfile: Int
    ): List<Championship> {
        val list = makeRequestNotAuth(RequestParamsFunction(sportId, popularOnly, buttonProfile, this)) { r, s ->
            val value: List<ChampionshipResponse>? = champsRetrofitApi.getChampionships(r, s).valueOrDefault(emptyList())
            val useCountryCode = config.isChampComment2Allowed
            val res: MutableList<Championship> = ArrayList<Championship>()
            for (t in value!!) {
                val name = t.comment ?: ""
                val countryCode = t.countryCode ?: ""
                // When isChampComment2Allowed is on, a non-blank country code takes the place of
                // the comment. Otherwise the comment is used, with "" for null.
                val comment =
                    if (useCountryCode && countryCode.isNotBlank()) countryCode else name
                val championships = Championship(
                    t.requestId?.toLongOrNull() ?: t.itemId?.toLongOrNull() ?: 0L,
                    t.name ?: "",
                    comment,
                    t.commentCount?.toIntOrNull()
                )
                res.add(championships)
            }
            res
        }
        return list
    }

}
