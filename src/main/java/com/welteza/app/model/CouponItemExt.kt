/*
 * Builds a MarketValue from the item's stake, flagging whether its match is live.
 */
package com.welteza.app.model

import app.api2.MarketValue
import app.drive.MatchTypes

fun CouponItem.asToRemove(): MarketValue = MarketValue(
    stake.apid,
    stake.coefficient.value,
    stake.marketData,
    MatchTypes.isLive(match.type),
)
