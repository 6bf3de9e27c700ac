package com.welteza.app.model

import app.drive.Coupon

import bet.toFractionalOdds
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
import http.logging.HttpData as HttpRecord
import video.VideoInfo
import java.math.BigDecimal

/**
 * Placeholder instances with zero ids, empty strings and empty collections.
 */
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
            twoSidedSetting1X2 = null,
        )
    private val matchInfo = MatchInfo("", null, "", BallOwner.UNKNOWN)
    val matchChain = MatchChain(emptyList())
    val championship = Championship(
        0L,
        "",
        "",
        null,
    )
    val match = Match(
        id = 0L,
        cid = 0L,
        title = "",
        type = MatchType.LINE,
        sport = sport,
        matchStatus = MatchStatus.NORMAL,
        startHomeScore = "",
        startAwayScore = "",
        matchInfo = matchInfo,
        championship = championship,
        stakeMap = emptyMap(),
    )
    private val screen = Screen("")
    val brareRexUI = BrareRexUI(null, null)
    val ordinarItem = OrdinarItem(stake, match)
    /**
     * Header text is capped at 256 and body text at 2048. Both filter and confidence conditions
     * are disabled.
     */
    val logSettings = LogSettings(
        logCallInfo = null,
        logConfig = HttpRecord.LogConfig(
            headerLimit = 256,
            bodyLimit = 2048,
            onlyShowSelectedRecord = false
        ),
        filterConditions = AvailabilityCondition(
            authTypeCondition = AuthTypeCondition.ALL,
            additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            isEnabled = false,
        ),
        confidenceConditions = AvailabilityCondition(
            authTypeCondition = AuthTypeCondition.ALL,
            additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            isEnabled = false,
        )
    )

    private val system = System2(
        strategies = emptyList(),
        message = null,
    )

    private val express = Express(
        message = null,
        maxWin = BigDecimal.ZERO.toFractionalOdds(),
        itemsBonusStrategy = Express.BonusStrategy.NotEnoughItems,
        experimentalPotentialWinningValue = BigDecimal.ZERO.toFractionalOdds()
    )
    private val ordinar = Ordinar(
        message = null
    )

    /**
     * A single combination of length one, named "1.1", at index and order 1.
     */
    val systemItem = System2.Item(
        combinationIndex = 1,
        combinationLength = 1,
        combinationBuildingStrategyName = "1.1",
        combinationBuildingStrategyOrder = 1
    )

    val coupon = Coupon(
        items = emptyList(),
        system = system,
        express = express,
        ordinar = ordinar,
    )

    val couponWrapper = CouponWrapper(
        coupon = coupon,
        stakeModels = emptyMap(),
        ordinarStakeModels = emptySet(),
        systemItems = emptySet(),
        systemItemsTotalValue = BigDecimal.ONE.toFractionalOdds(),
    )

    val couponItemConstraints = CouponItemConstraints(
        forMulti = CouponItemConstraints.ForMulti.NOTHING,
        announcements = emptyList(),
        forOrdinar = CouponItemConstraints.ForOrdinar.NOTHING,
    )

    val couponItem = run {
        val couponItem = CouponItem(
            stakeId = "",
            stake = stake,
            couponItemMatch = match,
            constraints = couponItemConstraints,
            showOrderEvent = false,
        )
        couponItem
    }

    val networkTraffic = NetworkTraffic(records = emptyList(), groupedRecordsMap = emptyMap())

    val ordinarAnalyticsBundle = OrdinarAnalyticsBundle(
        screen = screen,
        isWarningCouponCoefficientDisplayed = false,
        sourceSportName = null,
        payload = null,
        event = null,
    )

    /**
     * Same stake as the placeholder, but locked, with its match closed and coupon state not added
     * and not editable.
     */
    val lockedStakeModel = run {
        val lockedStake = stake
        // copy keeps every other match field from the placeholder match.
        val lockedStakeMatch = match.copy(matchStatus = MatchStatus.CLOSED)
        val isLocked = true

        StakeModel(
            stake = lockedStake,
            stakeMatch = lockedStakeMatch,
            isLocked = isLocked,
            couponItemState = CouponItemState.NotAdded(
                isValueEditable = false,
                stake = lockedStake,
                match = match.copy(matchStatus = MatchStatus.CLOSED)
            )
        )
    }

    /**
     * Error placeholder: view error -1 and no timeout.
     */
    private val matchVideoInfoError = VideoInfo.Error(
        logMessage = "",
        viewError = -1,
        timeoutSeconds = 0,
    )

    val mainStateSuccess = MainState.Success(
        eventsHash = "default_hash",
        updateTimestampMillis = System.currentTimeMillis(),
        championships = emptyList(),
        topicUrl = null,
        mainSource = MainSource.ADMIN,
    )

    val externalSectionStateLoaded = ExternalSectionState.Loaded(
        updateTimestampMillis = 0L,
        externalLink = null,
    )
}
