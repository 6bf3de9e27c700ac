package api.impl

import api.CouponRetrofitApi
import app.api2.ApiV1Config
import app.api2.Labeled
import app.api2.MarketValue
import api.request.SessionHandicapRequest
import app.api2.StringTransformer
import app.drive.Coupon
import app.drive.PlaceBetResult
import app.mapping.toMarkets
import app.network.CouponItemToAdd
import app.utils.math.requireValue
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.model.CouponItem
import com.welteza.app.model.CouponType
import com.work.api.exception.CannotAddToCouponException
import events.Event
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Locale

class CouponApiImpl(
    config: ApiV1Config,
    provider: Labeled,
    error401Handler: AuthErrorHandler,
    httpDataStorage: HttpDataStorage,
    val callback: StringTransformer,
    private val couponRetrofitApi: CouponRetrofitApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {
    /** The Retrofit interface under the name the request helpers use. */
    val couponApi: CouponRetrofitApi get() = couponRetrofitApi



    /**
     * The request is built from whichever session string makeRequestAuth passes to requestBuilder,
     * so it never holds a stale session.
     */
    suspend fun addToCoupon(
        eventId: String,
        marketId: String,
        outcome: Boolean,
        storyId: BigDecimal,
        playerId: Int,
        isMultiMatch: Boolean
    ): Coupon {
        val requestBuilder: (String) -> AddToCouponRequest = { session ->
            AddToCouponRequest(
                coefsIds = formatItemList(eventId, marketId, outcome),
                sportId = playerId,
                sum = storyId.toPlainString(),
                session = session,
                platform = clientToken,
                timeShift = retryCount,
                langId = retryLimit,
                anyHandicap = toModeCode(isMultiMatch)
            )
        }

        return makeRequestAuth(createApiRequest = requestBuilder) { request, requestId ->
            val response = couponRetrofitApi.addToCoupon(request = request, requestId = requestId).requireValue()
            val result = response.toMarkets()

            // The server answering is not enough: if the returned coupon lacks this eventId,
            // CannotAddToCouponException is thrown instead of returning.
            result.items.find { it.id == eventId }
                ?: throw CannotAddToCouponException()

            result
        }
    }

    /**
     * trust carries the mode code, 2 when multi-match parts are included and 1 otherwise.
     */
    suspend fun fetchCouponItems(includePartOfMulti: Boolean): CouponItem {
        val requestBuilder: (String) -> FetchItemsRequest = { session ->
            FetchItemsRequest(
                clientToken = clientToken,
                brandId = brandId,
                retryLimit = retryLimit,
                trust = toModeCode(includePartOfMulti),
                session = session
            )
        }

        return makeRequestAuth(createApiRequest = requestBuilder) { request, session ->
            couponRetrofitApi.fetchCouponItems(request, session).requireValue()
        }
    }

    /**
     * Building the request is delegated to CouponMapper with the current session; the response
     * goes through the same toMarkets as add and remove.
     */
    suspend fun getCoupon(
        includePartOfMulti: Boolean
    ): Coupon = makeRequestAuth(CouponMapper(this, includePartOfMulti), CouponContinuation(this))

    suspend fun editCouponItem(
        eventId: String,
        locked: Int?,
        icmId: CouponType,
        outcome: Boolean,
        includePartOfMulti: Boolean
    ): EditItemsRequest {
        val requestBuilder: (String) -> EditItemRequest = { session ->
            EditItemRequest(
                icmId = eventId,
                ob = locked,
                includePartOfMulti = includePartOfMulti,
                couponId = icmId,
                clientToken = clientToken,
                retryLimit = retryLimit,
                session = session,
                btc = outcome
            )
        }

        return makeRequestAuth(createApiRequest = requestBuilder) { request, session ->
            val response = couponRetrofitApi.editCouponItem(request, session).requireValue()
            //todo
            null!!
        }
    }

    suspend fun editCouponQuantity(
        cnm: String,
        reference: String,
        couponId: String,
        isMultibet: Boolean,
        modeCode: Int?,
        couponNumber: Int,
        eventId: CouponType,
        confirmed: Boolean
    ): EditCouponQuantityRequest {
        val requestBuilder: (String) -> EditQuantityRequest = { session ->
            EditQuantityRequest(
                cnm = cnm,
                eventId = eventId,
                couponId = couponNumber,
                modeCode = modeCode,
                clientToken = clientToken,
                retryLimit = retryLimit,
                session = session,
                reference = reference,
                coupon = couponId,
                confirmed = confirmed,
                isMultibet = isMultibet
            )
        }

        return makeRequestAuth(createApiRequest = requestBuilder) { request, session ->
            val response = couponRetrofitApi.editCouponQuantity(request, session).requireValue()
            //todo
            null!!
        }
    }

    suspend fun editCouponNote(
        cnm: String,
        scale: Int?,
        sn: CouponType,
        subscribertNumber: String,
        scn: Boolean,
        sc: Boolean
    ): EditCouponNoteRequest {
        val requestBuilder: (String) -> EditNoteRequest = { session ->
            EditNoteRequest(
                icmId = cnm,
                scale = scale,
                scn = sc,
                couponId = sn,
                clientToken = clientToken,
                retryLimit = retryLimit,
                squstomer = subscribertNumber,
                session = session,
                confirmed = scn
            )
        }

        return makeRequestAuth(createApiRequest = requestBuilder) { request, session ->
            val response = couponRetrofitApi.editCouponNote(request, session).requireValue()
            //todo
            null!!
        }
    }

    /**
     * Items are encoded exactly as in addToCoupon, so removal names the same event, market and
     * outcome triple.
     */
    suspend fun removeFromCoupon(
        marketValue: MarketValue,
        isMultiMatch: Boolean
    ): Coupon = removeItems(isMultiMatch, listOf(marketValue))

    /**
     * Removes several stakes in one request; they are encoded as in addToCoupon.
     */
    suspend fun removeItems(isMultiMatch: Boolean, items: List<MarketValue>): Coupon =
        makeRequestAuth(BetListSessionMapper(this, items, isMultiMatch), RemoveFromCouponContinuation(this)::invoke)

    suspend fun clearCoupon(isMultiMatch: Boolean): Coupon = makeRequestAuth(
        { session -> SessionHandicapRequest(session, retryCount, retryLimit, toModeCode(isMultiMatch), clientToken) },
        ClearCouponLambda(this)
    )

    /**
     * Puts the given stakes (for example those of a placed bet, to repeat it) into the coupon,
     * keeping those already there. Each goes as ["apid","value","live","sportId"].
     */
    suspend fun addItems(items: List<CouponItemToAdd>): Coupon {
        val events = items.joinToString(separator = ",", prefix = "[", postfix = "]") {
            String.format(Locale.US, "[\"%s\",\"%s\",\"%d\",\"%d\"]", it.apid, it.value, it.live, it.sportId)
        }
        return makeRequestAuth(CouponIdRequestFunction(this, events), RepeatToCouponContinuation(this)::invoke)
    }

    /**
     * A single bet on one stake (apid with its value), placed at once without the coupon.
     */
    suspend fun placeOrdinar(
        amount: String,
        apid: String,
        value: String,
        isLive: Boolean,
        bonusId: Int?,
        sportId: Int,
        strategy: StrategyOfChangedCoefficient,
        isMultiMatch: Boolean
    ): PlaceBetResult = makeRequestAuth(
        ExpressBetLambda(amount, bonusId, sportId, strategy, this, apid, value, isLive, isMultiMatch),
        PlaceOrdinarBetContinuation(this)
    )

    /**
     * An express bet on the coupon's stakes. clearCoupon false asks the server to keep them.
     */
    suspend fun placeExpress(
        amount: String,
        bonusId: Int?,
        strategy: StrategyOfChangedCoefficient,
        isMultiMatch: Boolean,
        clearCoupon: Boolean
    ): PlaceBetResult = makeRequestAuth(
        PlaceBetLambda(amount, bonusId, clearCoupon, strategy, this, isMultiMatch),
        PlaceExpressBetCoroutine(this)::invoke
    )

    /**
     * A system bet on the coupon's stakes; systemId is the size of each combination.
     */
    suspend fun placeSystem(
        amount: String,
        bonusId: Int?,
        strategy: StrategyOfChangedCoefficient,
        systemId: String,
        isMultiMatch: Boolean,
        clearCoupon: Boolean
    ): PlaceBetResult = makeRequestAuth(
        BetRequestMapper(amount, bonusId, clearCoupon, strategy, this, systemId, isMultiMatch),
        PlaceSystemBetCoroutine(this)::invoke
    )

    /**
     * Nothing from the call is unwrapped or mapped; the method returns Unit.
     */
    suspend fun replaceCouponItems(isMultibet: Boolean, items: MutableList<CouponItem>) {
        val atc: (String) -> ReplaceCouponRequest = { session ->
            ReplaceCouponRequest(cp = isMultibet, items = items, session = session)

        }
        makeRequestAuth(createApiRequest = atc) { request, session ->
            couponRetrofitApi.replaceCouponItems(cachedResult = request, session = session)
        }
    }

    /**
     * An empty list produces "[]"; each event is rendered by transformItem and separated by
     * commas, e.g. "[a,b]".
     */
    suspend fun setCouponIds(newIds: ArrayList<Event>) {
        val items = newIds.joinToString(separator = ",", prefix = "[", postfix = "]") {
            transformItem(it)
        }
        val atc: (String) -> SetCouponIdsRequest = { session ->
            SetCouponIdsRequest(items = items, session = session)
        }
        makeRequestAuth(createApiRequest = atc) { request, session ->
            couponRetrofitApi.setCouponIds(cachedResult = request, session = session)
        }
    }

    /**
     * Produces a one-item nested JSON array, e.g. eventId "12", marketId "5", outcome true gives
     * [["12","5","1"]]. Locale.US keeps the digit ASCII whatever the device locale.
     */
    fun formatItemList(eventId: String, marketId: String, outcome: Boolean) =
        String.format(Locale.US, "[[\"%s\",\"%s\",\"%d\"]]", eventId, marketId, if (outcome) 1 else 0)

    /**
     * Maps the flag to the wire value: true becomes 2, false becomes 1. Add, remove and fetch
     * share it.
     */
    fun toModeCode(multiMatch: Boolean): Int = if (multiMatch) 2 else 1

}
