package adminapi.model

import java.io.Serializable

/** A match the user follows and how: lite, full or as a favourite. */
data class SubscriptionMatch(val type: MatchType, val matchId: Long) : Serializable {

    enum class MatchType { LITE, FULL, FAVOURITE }
}
