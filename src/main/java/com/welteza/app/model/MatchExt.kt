/*
 * Adds Match helpers that read optional flags from additionalProperties. A missing key or a value
 * of the wrong type reads as false, or as 0 for betRadarId. betRadarId is the key into the id maps
 * used by the subscription and timeline checks. Other helpers convert a match to chains, teams
 * info and wrapper models. wasStarted and applyTimeFilter compare the match date with the current
 * clock.
 */
package com.welteza.app.model

import com.welteza.app.model.BallOwner
import app.drive.Match
import app.drive.MatchResult2
import com.welteza.app.model.MatchType
import app.drive.MatchWithStakes
import app.brarerex.model2.TeamsInfo
import app.common.util.digitsRegex as digitRegex
import java.io.Serializable

/**
 * False when the map is empty or betRadarId is 0, and otherwise true only if the map has that id
 * as a key.
 */
fun Match.canSubscribe(ids: Map<Long, BetRadarId>): Boolean {
    if (ids.isEmpty()) return false

    if (betRadarId == 0L) return false

    return ids.containsKey(betRadarId)
}

/**
 * True when the match's BetRadar entry offers a LITE or a FULL subscription; a betRadarId of 0 or no
 * entry gives false.
 */
fun Match.canSubscribeLiteOrFull(ids: Map<Long, BetRadarIdEntry>): Boolean {
    if (betRadarId == 0L) return false
    val entry = ids[betRadarId] ?: return false
    return entry.canLiteSubscription || entry.canFullSubscription
}

val Match.hasEventCenterUFC: Boolean get() = additionalProperties["has_event_center_ufc"] as? Boolean ?: false

val Match.betRadarId: Long get() = additionalProperties["bet_radar_id"] as? Long ?: 0L

/**
 * A synthetic match is one listed under its base match (a linked match), not on its own. Stored
 * as the Boolean "is_synthetic"; a missing key reads as false.
 */
val Match.isSynthetic: Boolean get() = additionalProperties["is_synthetic"] as? Boolean ?: false

fun Match.hasTimeline(ids: Map<Long, Any?>): Boolean {
    if (ids.isEmpty()) return false

    if (betRadarId == 0L) return false

    // A key whose value is null also counts as having no timeline.
    return ids[betRadarId] != null
}

fun Match.addProperty(pair: Pair<String, Serializable>): Match {
    // The properties are copied into a new HashMap, and copy returns a new Match, so the
    // receiver's map is left as it was.
    val properties = HashMap(additionalProperties)
    properties[pair.first] = pair.second
    return copy(additionalProperties = properties)
}

fun Match.isUncheckedMatchType(): Boolean {
    return additionalProperties["is_unchecked_match_type"] as? Boolean ?: false
}

fun Match.toMatchVideoIdCheck(): MatchVideoIdCheck {
    return MatchVideoIdCheck(id, sport.id, date, type)
}

fun List<Match>?.toMatchChain(): MatchChain {
    val items = mutableListOf<MatchChain.Item>()

    this?.forEach { match ->
        // skip matches whose id is already in the chain
        if (items.firstOrNull { it.matchId == match.id } == null) {
            items += MatchChain.Item(match)
        }
    }

    return MatchChain(items)
}

fun Match.wasStarted(): Boolean {
    return when (type) {
        MatchType.RESULTS -> true
        MatchType.LIVE -> {
            val digitsRegex = digitRegex
            // A live match whose start date has already passed counts as started without looking
            // at matchInfo.
            if (date < System.currentTimeMillis()) {
                return true
            }
            val info = matchInfo
            // A blank time, or a "0" with or without a minute or second mark, is treated as no
            // time.
            val time = if (info.time.isBlank() || info.time == "0" || info.time == "0'" || info.time == "0\"") {
                null
            } else info.time

            // A score counts only when neither side is empty, "0" or "-". A 1:0 score is therefore
            // ignored, just like 0:0.
            val score = info.score?.takeIf {
                it.first != "" && it.second != "" && it.first != "0" && it.second != "0" && it.first != "-" && it.second != "-"
            }

            // A live match that has not yet reached its date counts as started if it shows any
            // sign of play: a known ball owner, a time or a score.
            if (info.ballOwner == BallOwner.UNKNOWN && time == null && score == null) {
                return false
            }

            return true
        }
        MatchType.LINE -> false
    }
}

fun Match.toMatchWithStakes(): MatchWithStakes {
    return MatchWithStakes(this, emptyList())
}

fun Match.toMatchResult(): MatchResult2 {
    return MatchResult2(emptyList(), this)
}

val Match.nameOrChampName: String
    get() {
        return if (name.isBlank()) championship.name else name
    }

val Match.isOutright: Boolean
    get() = team1Name.trim().isBlank() || team2Name.trim().isBlank()

/**
 * The score as "1:0", or "-:-" while the match has none.
 */
val Match.uiScoreOrDashes: String
    get() = matchInfo.score?.let { "${it.first}:${it.second}" } ?: "-:-"

fun Match.toTeamsInfo(): TeamsInfo {
    return TeamsInfo(id, name, sport.name, betRadarId)
}

fun Match.applyTimeFilter(timeFilter: TimeFilter): Boolean {
    var isMatch = true
    if (type != MatchType.LIVE) { // live матчи всегда из настоящего!
        // Hours become a millisecond window. For example, 2 hours gives 7,200,000 ms, so the date
        // must fall within now to now + 7,200,000. A value of 0 hours means no filter, and every
        // match passes.
        val timeFilterValueMillis = timeFilter.hours * 3_600_000L
        if (timeFilterValueMillis != 0L) {
            val time = System.currentTimeMillis()
            isMatch = date in time..time + timeFilterValueMillis
        }
    }
    return isMatch
}

val Match.isOnlySingleBets: Boolean
    get() = additionalProperties["only_single_bet"] as? Boolean ?: false
