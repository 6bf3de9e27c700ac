/*
 * Serializable UI model for one match card: the match, optional stake groups (main, totals,
 * handicaps, double chances), video and timeline flags and a favourite model. Every nested group
 * is also Serializable, so the whole tree can be serialized together.
 */
package com.welteza.app.model

import app.drive.Match
import java.io.Serializable

data class TopMatchUIModel(
    val match: Match,
    val mainMG: MainMG?,
    val hasVideo: Boolean,
    val totalsMG: TotalsMG?,
    val hasTimeline: Boolean,
    val handicapsMG: HandicapsMG?,
    val doubleChancesMG: DoubleChancesMG?,
    val favouriteMatchUIModel: FavouriteMatchUIModel
) : Serializable {

    /**
     * Each outcome may be null, and hasDraw is stored on its own rather than derived from
     * outcomeX.
     */
    data class MainMG(
        val hasDraw: Boolean,
        val outcome1: StakeModel?,
        val outcomeX: StakeModel?,
        val outcome2: StakeModel?
    ) : Serializable

    data class TotalsMG(
        val outcome1: StakeModel,
        val outcome2: StakeModel
    ) : Serializable

    data class HandicapsMG(
        val outcome1: StakeModel,
        val outcome2: StakeModel
    ) : Serializable

    data class DoubleChancesMG(
        val outcome1X: StakeModel,
        val outcome12: StakeModel,
        val outcomeX2: StakeModel
    ) : Serializable
}
