/*
 * Holds placeholder model instances built from empty strings, zero ids, null optionals and neutral
 * enum values, so callers have a ready non-null value. Many of them are built from one another.
 * The private stake and match feed ordinarItem, couponItem and lockedStakeModel. coupon nests the
 * private system, express and ordinar values, and couponWrapper wraps coupon. As properties of an
 * object, each is created once, when Defaults is first used, and then shared by every caller.
 */
package com.welteza.app.model


import app.bet.toFractionalOdds
import com.welteza.app.model.BallOwner
import app.drive.Championship
import app.drive.Match
import app.drive.MatchInfo
import com.welteza.app.model.MatchStatus
import com.welteza.app.model.MatchType
import app.drive.Sport
import app.drive.Stake
import app.drive.StakeName
import com.welteza.app.remote.model.LogSettings
import http.logging.HttpData
import video.VideoInfo
import java.math.BigDecimal

object Defaults {
    private val stake = Stake(
        "",
        StakeName("", "", "", "", ""),
        null,
        0L,
        null,
        "",
        "",
        BigDecimal.ONE.toFractionalOdds(),
        "",
    )
    private val sport =
        Sport(
            id = 0,
            name = "",
            matchCount = null,
        )
    /**
     * The ball owner is UNKNOWN and the only nullable field is null.
     */
    private val matchInfo = MatchInfo("", null, "", BallOwner.UNKNOWN)
    val matchChain = MatchChain(emptyList())
    val championship = Championship(
        0L,
        "",
        "",
        null,
    )
    /**
     * A line-type match in NORMAL status with date 0, built on the placeholder sport and
     * championship.
     */
    val match = Match(
        id = 0L,
        date = 0L,
        name = "",
        type = MatchType.LINE,
        sport = sport,
        status = MatchStatus.NORMAL,
        team1Name = "",
        team2Name = "",
        matchInfo = matchInfo,
        championship = championship,
        additionalProperties = emptyMap(),
    )
    private val screen = Screen("")
    val teamsLogoUI = TeamsLogoUI(null, null)
    val ordinarItem = OrdinarItem(stake, match)
    /**
     * Request body text is capped at 256 and response body text at 2048. Both the log and the
     * device token conditions are disabled.
     */
    val logSettings = LogSettings(
        key = null,
        config = HttpData.LogConfig(
            maxRequestBodyLength = 256,
            maxResponseBodyLength = 2048,
        ),
        conditions = AvailabilityCondition(
            authType = AuthTypeCondition.ALL,
            additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            enabled = false,
        ),
        forDeviceTokenConditions = AvailabilityCondition(
            authType = AuthTypeCondition.ALL,
            additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            enabled = false,
        )
    )

    private val system = SystemBet(
        items = emptyList(),
        maxBet = null,
    )

    /**
     * Both coefficients are zero and the bonus strategy is NotEnoughItems, which matches a coupon
     * whose item list is empty.
     */
    private val express = Express(
        maxBet = null,
        coefficient = BigDecimal.ZERO.toFractionalOdds(),
        bonusStrategy = Express.BonusStrategy.NotEnoughItems,
        coefficientWithBonus = BigDecimal.ZERO.toFractionalOdds()
    )
    private val ordinar = Ordinar(
        selected = null
    )

    /**
     * A single combination of one out of one, named "1.1".
     */
    val systemItem = SystemBet.Item(
        k = 1,
        n = 1,
        id = "1.1",
        combinations = 1
    )

    val coupon = Coupon(
        items = emptyList(),
        system = system,
        express = express,
        ordinar = ordinar,
    )

    /**
     * The wrapper's express coefficient with bonus is ONE, while the nested express uses ZERO;
     * code reading one of them does not see the other's value.
     */
    val couponWrapper = CouponWrapper(
        coupon = coupon,
        addingItems = emptyMap(),
        deletingItems = emptySet(),
        progressItems = emptySet(),
        expressCoefficientWithBonus = BigDecimal.ONE.toFractionalOdds(),
    )

    val couponItemConstraints = CouponItemConstraints(
        forMulti = CouponItemConstraints.ForMulti.NOTHING,
        linkedIds = emptyList(),
        forOrdinar = CouponItemConstraints.ForOrdinar.NOTHING,
    )

    /**
     * run only builds and returns the item, so this value is the same as a direct constructor
     * call.
     */
    val couponItem = run {
        val couponItem = CouponItem(
            id = "",
            stake = stake,
            match = match,
            constraints = couponItemConstraints,
            allowForExtra = false,
        )
        couponItem
    }

    /**
     * No recorded HTTP data and no throwables.
     */
    val networkTraffic = NetworkTraffic(httpDataList = emptyList(), throwableMap = emptyMap())

    val ordinarAnalyticsBundle = OrdinarAnalyticsBundle(
        screen = screen,
        isFastBet = false,
        fromScreen = null,
        baseMatchId = null,
        matchEventTypeId = null,
    )

    /**
     * Same stake as the placeholder, but locked: its match is closed, so the model is not
     * enabled, and its coupon state is not added.
     */
    val lockedStakeModel = run {
        val lockedStake = stake
        // copy keeps every field of the placeholder match except status. The coupon state below
        // makes its own closed copy, a separate but equal instance.
        val lockedStakeMatch = match.copy(status = MatchStatus.CLOSED)

        StakeModel(
            stake = lockedStake,
            match = lockedStakeMatch,
            canFastBet = false,
            couponItemState = CouponItemState.NotAdded(
                inProgress = false,
                stake = lockedStake,
                match = match.copy(status = MatchStatus.CLOSED)
            )
        )
    }

    private val matchVideoInfoError = VideoInfo.Error(
        logMessage = "",
        viewError = -1,
        timeoutSeconds = 0,
    )

    /**
     * hashTimestamp is taken once, when Defaults is initialized, not each time this value is read.
     */
    val mainStateSuccess = MainState.Success(
        hash = "default_hash",
        hashTimestamp = System.currentTimeMillis(),
        mainBannersList = emptyList(),
        brireMexSection = null,
        source = MainSource.ADMIN,
    )

    /**
     * A loaded state with loadedAt 0 and no matches.
     */
    val externalSectionStateLoaded = ExternalSectionState.Loaded(
        loadedAt = 0L,
        matches = null,
    )
}
