/*
 * Declares basket editing and bet placement as suspend calls. The add, clear, get and remove calls
 * return a NetworkV1Bundle whose response type is BasketResponse. The bet calls instead return one
 * detail value, a list of them, or Unit. The bet variants differ in which of sum, systemId,
 * noClear and bonusId they take.
 */
package com.work.api_v1.api

import com.work.api_v1.model.BasketAddRequest
import com.work.api_v1.model.BasketClearRequest
import com.work.api_v1.model.BasketDeleteRequest
import com.work.api_v1.model.BasketRequest
import com.work.api_v1.model.BasketResponse
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.OlimpBasketResponse
import com.work.api_v1.model.SaveAny

interface BasketApi {

    /**
     * apid, value and isLive identify the entry; removeFromBasket takes the same three without
     * sportId or amount.
     */
    suspend fun addToBasket(
        sportId: Int,
        apid: String,
        value: String,
        isLive: Boolean,
        amount: String,
    ): NetworkV1Bundle<BasketAddRequest, BasketResponse>

    suspend fun clearBasket(): NetworkV1Bundle<BasketClearRequest, BasketResponse>

    suspend fun getBasket(): NetworkV1Bundle<BasketRequest, BasketResponse>

    suspend fun removeFromBasket(
        apid: String,
        value: String,
        isLive: Boolean,
    ): NetworkV1Bundle<BasketDeleteRequest, BasketResponse>

    /**
     * Returns a list of details, unlike makeFastBet, which returns a single detail for one outcome
     * given by apid and value.
     */
    suspend fun makeExpressBet(
        sum: String,
        saveAny: SaveAny,
        anyHandicap: Boolean,
        noClear: Boolean,
    ): List<OlimpBasketResponse.Detail>

    suspend fun makeFastBet(
        sportId: Int,
        apid: String?,
        value: String?,
        isLive: Boolean,
        sum: String,
        saveAny: SaveAny,
        anyHandicap: Boolean,
    ): OlimpBasketResponse.Detail

    /**
     * Takes the same arguments as makeFastBet yet returns Unit, so no detail value reaches the
     * caller.
     */
    suspend fun makeFastBetFreeBet(
        sportId: Int,
        apid: String?,
        value: String?,
        isLive: Boolean,
        sum: String,
        saveAny: SaveAny,
        anyHandicap: Boolean,
    )

    /**
     * Takes its bets as a String-to-String map instead of single apid and value arguments, and
     * returns Unit.
     */
    suspend fun makeSingleBet(
        values: Map<String, String>,
        saveAny: SaveAny,
        anyHandicap: Boolean,
    )

    suspend fun makeSystemBet(
        sum: String,
        systemId: String?,
        saveAny: SaveAny,
        anyHandicap: Boolean,
        noClear: Boolean,
    ): List<OlimpBasketResponse.Detail>

    suspend fun makeExpressBetBonus(
        sum: String,
        saveAny: SaveAny,
        anyHandicap: Boolean,
        noClear: Boolean,
        bonusId: Int,
    ): List<OlimpBasketResponse.Detail>

    /**
     * bonusId comes right after sum here, not last as in the express and system bonus variants, so
     * positional callers must follow each order.
     */
    suspend fun makeFastBetBonus(
        sportId: Int, apid: String?, value: String?, isLive: Boolean, sum: String, bonusId: Int,
        saveAny: SaveAny,
        anyHandicap: Boolean,
    ): OlimpBasketResponse.Detail

    suspend fun makeSystemBetBonus(
        sum: String,
        systemId: String?,
        saveAny: SaveAny,
        anyHandicap: Boolean,
        noClear: Boolean,
        bonusId: Int,
    ): List<OlimpBasketResponse.Detail>
}
