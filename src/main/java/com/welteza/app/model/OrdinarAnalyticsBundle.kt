/*
 * Serializable bundle that carries the current screen, a fast-bet flag and an optional origin
 * screen, match id and event type id. Equality and hashing cover all five fields in declaration
 * order.
 */
package com.welteza.app.model

import java.io.Serializable

class OrdinarAnalyticsBundle(
    val screen: Screen,
    val isFastBet: Boolean,
    val fromScreen: Screen?,
    val baseMatchId: Long?,
    val matchEventTypeId: String?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrdinarAnalyticsBundle) return false

        if (screen != other.screen) return false
        if (isFastBet != other.isFastBet) return false
        if (fromScreen != other.fromScreen) return false
        if (baseMatchId != other.baseMatchId) return false
        if (matchEventTypeId != other.matchEventTypeId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = screen.hashCode()
        result = 31 * result + isFastBet.hashCode()
        // fromScreen, baseMatchId and matchEventTypeId may be null. Kotlin's hashCode on a null
        // receiver returns 0, so these fields hash without throwing.
        result = 31 * result + fromScreen.hashCode()
        result = 31 * result + baseMatchId.hashCode()
        result = 31 * result + matchEventTypeId.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrdinarAnalyticsBundle(screen=$screen, isLansaVo=$isFastBet, fromScreen=$fromScreen, baseMatchId=$baseMatchId, matchEventTypeId=$matchEventTypeId)"
    }
}
