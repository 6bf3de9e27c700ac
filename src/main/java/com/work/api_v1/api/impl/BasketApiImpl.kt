/*
 * Sends the betting basket's calls: reading, clearing, adding to and removing from the basket,
 * plus fast, express, system, single and free-bet placement. Each method builds a typed request,
 * fills its fields in an applyParams lambda and hands it to a BasketRetrofitApi call through
 * makeRequest or the local makeBasketRequest. makeBasketRequest refuses to send without a
 * non-empty session, applies the inherited networkProvider before the per-call params, and reports
 * every failure to the inherited authErrorInterceptors before rethrowing. Outcome codes follow one
 * scheme: details = 1 on bet requests, and saveAny, anyHandicap and noClear are turned into small
 * integers by local mappers.
 */
package com.work.api_v1.api.impl

import com.google.gson.internal.LinkedTreeMap
import com.work.api_common.exceptions.NoResponseDataException
import com.work.api_common.exceptions.NotAuthException
import com.work.api_v1.NetworkEnvironment
import com.work.api_v1.api.BasketApi
import com.work.api_v1.model.BasketAddRequest
import com.work.api_v1.model.BasketClearRequest
import com.work.api_v1.model.BasketDeleteRequest
import com.work.api_v1.model.BasketFastBonusRequest
import com.work.api_v1.model.BasketFastFreeBetRequest
import com.work.api_v1.model.BasketFastRequest
import com.work.api_v1.model.BasketRequest
import com.work.api_v1.model.BasketResponse
import com.work.api_v1.model.BasketSaveRequest
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.OlimpBasketResponse
import com.work.api_v1.model.OlimpRequest
import com.work.api_v1.model.SaveAny
import com.work.api_v1.retrofit.BasketRetrofitApi

import java.util.Locale

/**
 * Basket calls are delegated to the injected retrofit interface, and environment handling is
 * passed to BaseApiImpl.
 */
class BasketApiImpl(
    networkEnvironment: NetworkEnvironment,
    private val basketRetrofitApi: BasketRetrofitApi
) : BaseApiImpl(networkEnvironment), BasketApi {


    /**
     * No params are applied; the request class is fixed by the lambda's parameter type.
     */
    override suspend fun getBasket(): NetworkV1Bundle<BasketRequest, BasketResponse> {
        return makeRequest { request: BasketRequest ->
            basketRetrofitApi.basket(request)
        }
    }

    override suspend fun clearBasket(): NetworkV1Bundle<BasketClearRequest, BasketResponse> {
        return makeRequest { request: BasketClearRequest ->
            basketRetrofitApi.basketClear(request)
        }
    }

    override suspend fun addToBasket(
        sportId: Int,
        apid: String,
        value: String,
        isLive: Boolean,
        amount: String
    ): NetworkV1Bundle<BasketAddRequest, BasketResponse> {
        // The selection is packed as a one-item coefs JSON array, and the stake goes into sum as
        // the caller's string.
        return makeRequest(applyParams = {
            coefsId = formCoefsIds(apid, value, isLive)
            this.sportId = sportId
            sum = amount
        }) { request: BasketAddRequest ->
            basketRetrofitApi.basketAdd(request)
        }

    }

    override suspend fun removeFromBasket(
        apid: String,
        value: String,
        isLive: Boolean
    ): NetworkV1Bundle<BasketDeleteRequest, BasketResponse> {
        // The same selection encoding as addToBasket is used, so an item is matched by apid, value
        // and the live flag.
        return makeRequest(applyParams = {
            coefsIds = formCoefsIds(apid, value, isLive)
        }) { request: BasketDeleteRequest ->
            basketRetrofitApi.basketDelete(request)
        }
    }

    /**
     * Only the first detail is returned; a null or empty details list ends in
     * NoResponseDataException.
     */
    override suspend fun makeFastBet(
        sportId: Int,
        apid: String?,
        value: String?,
        isLive: Boolean,
        sum: String,
        saveAny: SaveAny,
        anyHandicap: Boolean
    ): OlimpBasketResponse.Detail =
            makeBasketRequest(applyParams = {
                coefsIds = formCoefsIds(apid, value, isLive)
                fast = 1
                this.sportId = sportId
                this.sum = sum
                this.saveAny = mapSaveAny(saveAny)
                this.anyHandicap = mapAnyHandicap(anyHandicap)
                details = 1
            }) { request: BasketFastRequest ->
                basketRetrofitApi.basketFast(request)
            }.details?.firstOrNull()
                ?: throw NoResponseDataException


    /**
     * This matches makeFastBet but adds the bonus id and sends through the bonus endpoint.
     */
    override suspend fun makeFastBetBonus(
        sportId: Int,
        apid: String?,
        value: String?,
        isLive: Boolean,
        sum: String,
        bonusId: Int,
        saveAny: SaveAny,
        anyHandicap: Boolean
    ): OlimpBasketResponse.Detail =
            makeBasketRequest(applyParams = {
                coefsIds = formCoefsIds(apid, value, isLive)
                fast = 1
                this.sportId = sportId
                this.sum = sum
                this.saveAny = mapSaveAny(saveAny)
                this.anyHandicap = mapAnyHandicap(anyHandicap)
                bonus = bonusId
                details = 1
            }) { request: BasketFastBonusRequest ->
                basketRetrofitApi.basketFastBonus(request)
            }.details?.firstOrNull()
                ?: throw NoResponseDataException


    /**
     * betType 2 goes through basketSave; every detail is returned, an empty list passes through,
     * and only a null list throws.
     */
    override suspend fun makeExpressBet(
        sum: String,
        saveAny: SaveAny,
        anyHandicap: Boolean,
        noClear: Boolean
    ): List<OlimpBasketResponse.Detail> =
        makeBasketRequest(
            applyParams = {
                this.anyHandicap = mapAnyHandicap(anyHandicap)
                this.saveAny = mapSaveAny(saveAny)
                this.noClear = if (noClear) 1 else 0
                betType = 2
                this.sum = sum
                details = 1
            }
        ) { request: BasketSaveRequest ->
            basketRetrofitApi.basketSave(request)
        }.details ?: throw NoResponseDataException

    override suspend fun makeExpressBetBonus(
        sum: String,
        saveAny: SaveAny,
        anyHandicap: Boolean,
        noClear: Boolean,
        bonusId: Int
    ): List<OlimpBasketResponse.Detail> =
        makeBasketRequest(
            applyParams = {
                this.anyHandicap = mapAnyHandicap(anyHandicap)
                this.saveAny = mapSaveAny(saveAny)
                this.noClear = if (noClear) 1 else 0
                betType = 2
                this.sum = sum
                bonus = bonusId
                details = 1
                if (bonusId == 55){
                    // These assignments come after this.sum = sum, so for bonus id 55 the caller's
                    // sum is replaced by "0" before sending.
                    action5proc = "set"
                    this.sum = "0"
                }
            }
        ) { request: BasketSaveRequest ->
            basketRetrofitApi.basketSave(request)
        }.details ?: throw NoResponseDataException

    /**
     * betType 3 with systemType taken as given, which may be null.
     */
    override suspend fun makeSystemBet(
        sum: String,
        systemId: String?,
        saveAny: SaveAny,
        anyHandicap: Boolean,
        noClear: Boolean
    ): List<OlimpBasketResponse.Detail> =
        makeBasketRequest(
            applyParams = {
                this.anyHandicap = mapAnyHandicap(anyHandicap)
                this.saveAny = mapSaveAny(saveAny)
                this.noClear = if (noClear) 1 else 0
                betType = 3
                this.sum = sum
                systemType = systemId
                details = 1
            }
        ) { request: BasketSaveRequest ->
            basketRetrofitApi.basketSave(request)
        }.details ?: throw NoResponseDataException

    override suspend fun makeSystemBetBonus(
        sum: String,
        systemId: String?,
        saveAny: SaveAny,
        anyHandicap: Boolean,
        noClear: Boolean,
        bonusId: Int
    ): List<OlimpBasketResponse.Detail> =
        makeBasketRequest(
            applyParams = {
                this.anyHandicap = mapAnyHandicap(anyHandicap)
                this.saveAny = mapSaveAny(saveAny)
                this.noClear = if (noClear) 1 else 0
                betType = 3
                this.sum = sum
                systemType = systemId
                bonus = bonusId
                details = 1
                if (bonusId == 55){
                    // As in makeExpressBetBonus, this override must stay after the sum assignment
                    // to take effect.
                    action5proc = "set"
                    this.sum = "0"
                }
            }
        ) { request: BasketSaveRequest ->
            basketRetrofitApi.basketSave(request)
        }.details ?: throw NoResponseDataException

    /**
     * Form coefs_id:
     * [[":apid",":id",":is_live"]]
     */
    private fun formCoefsIds(apid: String?, value: String?, isLive: Boolean): String {
        // Locale.US keeps the %d digit in ASCII; for example "A", "B", true gives [["A","B","1"]],
        // and a null apid or value is written as the text null.
        return String.format(Locale.US, "[[\"%s\",\"%s\",\"%d\"]]", apid, value, if (isLive) 1 else 0)
    }

    private fun mapSaveAny(saveAny: SaveAny): Int {
        // The when covers every SaveAny constant, so adding one breaks compilation here: NONE
        // gives 1, ONLY_INCREASED gives 2, ALL gives 3.
        return when (saveAny) {
            SaveAny.NONE -> 1
            SaveAny.ONLY_INCREASED -> 2
            SaveAny.ALL -> 3
        }
    }

    private fun mapAnyHandicap(anyHandicap: Boolean): Int {
        // The flag maps to 2 when true and 1 when false, never to 0.
        return if (anyHandicap) 2 else 1
    }

    /**
     * A raw map is used instead of a typed request so that each stake can get its own dynamic key;
     * the response is discarded once it passes the error check.
     */
    override suspend fun makeSingleBet(
        values: Map<String, String>,
        saveAny: SaveAny,
        anyHandicap: Boolean
    ) {
        // The response is checked for an error code, and errors are left to handleErrors.
        handleErrors {
            // Gson's LinkedTreeMap iterates in insertion order, so the fields keep the order they
            // are added below.
            val map = LinkedTreeMap<String, Any?>()
            map["session"] = networkProvider.session
            map["platforma"] = networkProvider.platform
            map["lang_id"] = networkProvider.languageId
            map["time_shift"] = networkProvider.timeShift
            map["save_any"] = mapSaveAny(saveAny)
            map["any_handicap"] = mapAnyHandicap(anyHandicap)
            map["bet_type"] = 1
            map["details"] = 1
            // Each entry becomes a key sum[hash], for example {"abc" to "10"} gives "sum[abc]" =
            // "10"; duplicate hashes cannot occur because map keys are unique.
            values.keys.forEach { hash ->
                map[String.format("sum[%s]", hash)] = values[hash]
            }
            throwIfErrorInResponse(basketRetrofitApi.basketSave(map))
        }
    }

    /**
     * The bundle from makeRequest is not returned, so callers only learn about failures through
     * thrown exceptions.
     */
    override suspend fun makeFastBetFreeBet(
        sportId: Int,
        apid: String?,
        value: String?,
        isLive: Boolean,
        sum: String,
        saveAny: SaveAny,
        anyHandicap: Boolean
    ) {
        makeRequest(applyParams = {
            coefsIds = formCoefsIds(apid, value, isLive)
            fast = 1
            this.sportId = sportId
            this.sum = sum
            this.saveAny = mapSaveAny(saveAny)
            this.anyHandicap = mapAnyHandicap(anyHandicap)
            fb = 1
            details = 1
        }) { request: BasketFastFreeBetRequest ->
            basketRetrofitApi.basketFastFreeBet(request)
        }
    }

    /**
     * Creates the request, fills in session data and params, sends it and
     * passes any error to the auth error interceptors before rethrowing.
     */
    private inline fun <T, reified R : OlimpRequest> makeBasketRequest(
        createRequest: () -> R = { R::class.java.newInstance() },
        applyParams: R.() -> Unit = {},
        formRequest: (R) -> OlimpBasketResponse<T>
    ): OlimpBasketResponse<T> {
        // The try also covers request creation, so reflection failures reach the interceptors too.
        try {
            // The default builds R through its no-arg constructor, which needs R to be reified and
            // so the function to be inline.
            val request = createRequest()
            // This throws inside the try, so a missing or empty session is also passed to the auth
            // interceptors.
            if (networkProvider.session.isNullOrEmpty()) {
                throw NotAuthException
            }
            // The environment data is applied first, so the applyParams lambda runs after it.
            request.apply(networkProvider)
            request.applyParams()
            val response = formRequest(request)
            // A response that carries an error is turned into an exception here and handled by the
            // catch below.
            throwIfErrorInResponse(response)
            return response
        } catch (e: Throwable) {
            // If peekOlimpNetworkException returns non-null, that exception replaces e; otherwise
            // e itself is used.
            val exception: Throwable = peekOlimpNetworkException(e) ?: e
            // Every interceptor receives the same exception before it is rethrown to the caller.
            authErrorInterceptors.forEach { it.proceed(exception) }
            throw exception
        }
    }
}
