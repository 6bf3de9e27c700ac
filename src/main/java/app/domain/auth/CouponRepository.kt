/*
 * Manages the bet coupon: items are added or removed with the Screen they came from, ordinar,
 * express and system bets are placed with or without a bonus, and state is read through one
 * CouponWrapper StateFlow. Most defaults and both extension properties are aliases over
 * getCouponWrapperFlow, getCouponWrapper or a mutator, so overriding an abstract member changes
 * all of its aliases.
 */
package app.domain.auth

import app.drive.HistoryItem
import app.drive.Match
import app.drive.Bet
import app.drive.Stake
import com.welteza.app.model.Coupon
import com.welteza.app.model.CouponItem
import com.welteza.app.model.CouponRefreshType
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.ExpressSystemAnalyticsBundle
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.PlaceBet
import com.welteza.app.model.Screen
import com.welteza.app.model.StakeModel
import kotlinx.coroutines.flow.StateFlow

interface CouponRepository {
    /**
     * Returns a Boolean; tryChangeItem passes it through unchanged.
     */
    fun selectOrdinarItem(item: CouponItem): Boolean
    suspend fun removeIncompatibleItems(): Coupon
    suspend fun placeOrdinarBonusBet(
        bonus: PlaceBet.OrdinarBonus,
        isBetConfirmed: Boolean,
        analyticsBundle: OrdinarAnalyticsBundle,
    ): Bet.Ordinar
    /**
     * Unlike the other place calls, this one returns a Long paired with the placed bet.
     */
    suspend fun placeOrdinarBet(
        bet: PlaceBet.Ordinar,
        isBetConfirmed: Boolean,
        analyticsBundle: OrdinarAnalyticsBundle,
    ): Pair<Long, Bet.Ordinar>
    /**
     * The express and system calls take no confirmation flag, unlike the two ordinar ones.
     */
    suspend fun placeExpressBonusBet(bonus: PlaceBet.ExpressBonus, analyticsBundle: ExpressSystemAnalyticsBundle): Bet.Express
    suspend fun placeExpressBet(bet: PlaceBet.Express, analyticsBundle: ExpressSystemAnalyticsBundle): Bet.Express
    suspend fun placeSystemBonusBet(bonus: PlaceBet.SystemBonus, analyticsBundle: ExpressSystemAnalyticsBundle): Bet.System
    suspend fun placeSystemBet(bet: PlaceBet.System, analyticsBundle: ExpressSystemAnalyticsBundle): Bet.System
    suspend fun refreshCoupon()
    suspend fun clearCoupon()
    /**
     * May return null instead of a Coupon.
     */
    suspend fun repeatBet(betHistoryItem: HistoryItem): Coupon?
    fun getCouponWrapperFlow(): StateFlow<CouponWrapper>
    fun getCouponWrapper(): CouponWrapper
    fun addToCoupon(stake: Stake, match: Match, screen: Screen)
    fun removeByApid(apid: String, screen: Screen)
    fun removeCouponItem(item: CouponItem, screen: Screen)
    fun setRefreshType(type: CouponRefreshType)
    suspend fun removeFastBetProgress(stake: StakeModel)
    suspend fun setFastBetProgress(stake: StakeModel)

    fun couponWrapperFlow(): StateFlow<CouponWrapper> = getCouponWrapperFlow()
    fun observeCoupon(): StateFlow<CouponWrapper> = getCouponWrapperFlow()
    /**
     * A getter, so getCouponWrapperFlow runs on each read.
     */
    val mainCouponWrapperFlow: StateFlow<CouponWrapper> get() = getCouponWrapperFlow()
    fun tryChangeItem(item: CouponItem): Boolean = selectOrdinarItem(item)
    fun addStake(stake: Stake, match: Match, screen: Screen) = addToCoupon(stake, match, screen)
    fun removeItem(item: CouponItem, screen: Screen) = removeCouponItem(item, screen)
    suspend fun clear() = clearCoupon()

    fun changeRefreshType(type: CouponRefreshType) = setRefreshType(type)
    fun currentCouponWrapper(): CouponWrapper = getCouponWrapper()
    /**
     * Another alias of getCouponWrapperFlow.
     */
    fun cyvoZa(): StateFlow<CouponWrapper> = getCouponWrapperFlow()
    suspend fun reload() = refreshCoupon()
    /**
     * Reads a snapshot through getCouponWrapper on each call; the returned items do not follow
     * later coupon changes.
     */
    fun getItems() = getCouponWrapper().coupon.items
    /**
     * Returns the items list from getItems, not a Coupon.
     */
    fun currentCoupon() = getItems()
}

/**
 * Extension property that calls getCouponWrapper on each read.
 */
val CouponRepository.couponWrapper: CouponWrapper get() = getCouponWrapper()

/**
 * The property form, reached as couponWrapperFlow without parentheses; the member function of the
 * same name is the call form.
 */
val CouponRepository.couponWrapperFlow: StateFlow<CouponWrapper> get() = getCouponWrapperFlow()
