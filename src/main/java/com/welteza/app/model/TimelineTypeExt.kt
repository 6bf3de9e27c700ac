/*
 * Maps each timeline event type to its icon, icon opacity, title string, scorer role and whether a
 * score is shown beside it. Every when lists the types explicitly with no else branch, so a new
 * TimelineItemType value will not compile until each mapping handles it. getIconResId is the entry
 * point for icons: it defers to a sport-specific model for goals and uses iconResId for the rest.
 */
package com.welteza.app.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.drive.Player
import app.drive.TimelineItemType
import com.welteza.app.kz.R

@DrawableRes
fun TimelineItemType.getIconResId(sportId: Int): Int {
    // Goals take their icon from the model found for sportId, which is why iconResId yields 0 for
    // GOAL; every other type uses the shared mapping.
    return if (this == TimelineItemType.GOAL) findSportUIModel(sportId).iconResId else iconResId
}

@get:DrawableRes
val TimelineItemType.iconResId: Int
    get() = when (this) {
        TimelineItemType.CARD_RED -> R.drawable.icc_card_red
        TimelineItemType.CARD_YELLOW -> R.drawable.icc_card_yellow
        TimelineItemType.CORNER_KICK -> R.drawable.ic_corner_kick
        TimelineItemType.SUBSTITUTION -> R.drawable.ic_replacement
        TimelineItemType.MATCH_ENDED, TimelineItemType.MATCH_STARTED -> R.drawable.ic_whistle
        // Zero means these types have no drawable. Read this together with iconAlpha, where all of
        // them except GOAL are fully transparent.
        TimelineItemType.POINT,
        TimelineItemType.OFFSIDE,
        TimelineItemType.GOAL_KICK,
        TimelineItemType.SHOT_SAVED,
        TimelineItemType.PERIOD_SCORE,
        TimelineItemType.SHOT_ON_TARGET,
        TimelineItemType.SHOT_OFF_TARGET,
        TimelineItemType.GOAL -> 0
    }

val TimelineItemType.iconAlpha: Float
    get() = when (this) {
        // Cards draw at full opacity, while goals, corners, whistles and substitutions are dimmed
        // to 0.7.
        TimelineItemType.GOAL,
        TimelineItemType.CORNER_KICK,
        TimelineItemType.MATCH_ENDED,
        TimelineItemType.SUBSTITUTION,
        TimelineItemType.MATCH_STARTED -> 0.7F
        TimelineItemType.CARD_RED, TimelineItemType.CARD_YELLOW -> 1F
        TimelineItemType.POINT,
        TimelineItemType.OFFSIDE,
        TimelineItemType.GOAL_KICK,
        TimelineItemType.SHOT_SAVED,
        TimelineItemType.PERIOD_SCORE,
        TimelineItemType.SHOT_ON_TARGET,
        TimelineItemType.SHOT_OFF_TARGET -> 0F // because of we hide it
    }

@get:StringRes
val TimelineItemType.titleTextResId: Int
    get() = when (this) {
        TimelineItemType.OFFSIDE -> R.string.timeline_type_offside
        TimelineItemType.CARD_RED -> R.string.timeline_type_red_card
        TimelineItemType.CARD_YELLOW -> R.string.timeline_type_yellow_card
        TimelineItemType.MATCH_ENDED -> R.string.timeline_type_match_ended
        TimelineItemType.MATCH_STARTED -> R.string.timeline_type_match_started
        TimelineItemType.GOAL -> R.string.timeline_type_score_change
        TimelineItemType.CORNER_KICK -> R.string.timeline_type_corner_kick
        TimelineItemType.POINT -> R.string.timeline_type_point
        TimelineItemType.GOAL_KICK -> R.string.timeline_type_goal_kick
        TimelineItemType.SHOT_OFF_TARGET -> R.string.timeline_type_shot_off_target
        TimelineItemType.SHOT_ON_TARGET -> R.string.timeline_type_shot_on_target
        TimelineItemType.PERIOD_SCORE -> R.string.timeline_type_period_score
        TimelineItemType.SHOT_SAVED -> R.string.timeline_type_shot_saved
        TimelineItemType.SUBSTITUTION -> R.string.timeline_type_substitution
    }

/**
 * Only goals name a player role, the scorer; every other type yields null.
 */
val TimelineItemType.playerType: Player.Role?
    get() = if (this == TimelineItemType.GOAL) Player.Role.SCORER else null

/**
 * True for goals, period scores, points and the match end; every other type hides the score.
 */
val TimelineItemType.showScore: Boolean
    get() = when (this) {
        TimelineItemType.GOAL,
        TimelineItemType.PERIOD_SCORE,
        TimelineItemType.POINT -> true
        TimelineItemType.MATCH_ENDED -> true
        TimelineItemType.OFFSIDE,
        TimelineItemType.GOAL_KICK,
        TimelineItemType.SHOT_SAVED,
        TimelineItemType.SHOT_ON_TARGET,
        TimelineItemType.SHOT_OFF_TARGET,
        TimelineItemType.CORNER_KICK,
        TimelineItemType.SUBSTITUTION,
        TimelineItemType.MATCH_STARTED,
        TimelineItemType.CARD_RED,
        TimelineItemType.CARD_YELLOW -> false
    }
