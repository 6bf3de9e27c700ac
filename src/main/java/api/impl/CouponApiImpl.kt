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
import app.api2.RepeatEntry
import app.utils.math.requireValue
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.work.api.exception.CannotAddToCouponException
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage
import java.math.BigDecimal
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
     * any_handicap carries the mode code, 2 when multi-match parts are included and 1 otherwise.
     */
    suspend fun clearCoupon(includePartOfMulti: Boolean): Coupon = makeRequestAuth(
        { session -> SessionHandicapRequest(session, retryCount, retryLimit, toModeCode(includePartOfMulti), clientToken) },
        ClearCouponLambda(this)
    )

    /**
     * Building the request is delegated to CouponMapper with the current session; the response
     * goes through the same toMarkets as add and remove.
     */
    suspend fun getCoupon(
        includePartOfMulti: Boolean
    ): Coupon = makeRequestAuth(CouponMapper(this, includePartOfMulti), CouponContinuation(this))

    /**
     * An express bet on the coupon's stakes. clearCoupon false asks the server to keep them.
     */
    suspend fun placeExpress(
        amount: String,
        bonusId: Int?,
        strategy: StrategyOfChangedCoefficient,
        includePartOfMulti: Boolean,
        clearCoupon: Boolean
    ): PlaceBetResult = makeRequestAuth(
        PlaceBetLambda(amount, bonusId, clearCoupon, strategy, this, includePartOfMulti),
        PlaceExpressBetCoroutine(this)::invoke
    )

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
        isMultibet: Boolean
    ): PlaceBetResult = makeRequestAuth(
        ExpressBetLambda(amount, bonusId, sportId, strategy, this, apid, value, isLive, isMultibet),
        PlaceOrdinarBetContinuation(this)
    )

    /**
     * A system bet on the coupon's stakes; systemId is the size of each combination.
     */
    suspend fun placeSystem(
        amount: String,
        bonusId: Int?,
        strategy: StrategyOfChangedCoefficient,
        systemId: String,
        includePartOfMulti: Boolean,
        clearCoupon: Boolean
    ): PlaceBetResult = makeRequestAuth(
        BetRequestMapper(amount, bonusId, clearCoupon, strategy, this, systemId, includePartOfMulti),
        PlaceSystemBetCoroutine(this)::invoke
    )

    /**
     * Items are encoded exactly as in addToCoupon, so removal names the same event, market and
     * outcome triple.
     */
    suspend fun removeFromCoupon(
        marketValue: MarketValue,
        isMultiMatch: Boolean
    ): Coupon = removeItems(isMultiMatch, listOf(marketValue))

    /**
     * Removes several stakes in one request; they are encoded as in addToCoupon. The reply is the
     * coupon.
     */
    suspend fun removeItems(isMultibet: Boolean, items: List<MarketValue>): Coupon =
        makeRequestAuth(BetListSessionMapper(this, items, isMultibet), RemoveFromCouponContinuation(this)::invoke)

    /**
     * Puts the given stakes (for example those of a placed bet, to repeat it) into the coupon,
     * keeping those already there. An empty list produces "[]"; each entry is rendered by
     * UrlBuilder and separated by commas, e.g. "[a,b]".
     */
    suspend fun addItems(newIds: List<RepeatEntry>): Coupon {
        val items = newIds.joinToString(separator = ",", prefix = "[", postfix = "]", transform = UrlBuilder)
        return makeRequestAuth(CouponIdRequestFunction(this, items), RepeatToCouponContinuation(this)::invoke)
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
