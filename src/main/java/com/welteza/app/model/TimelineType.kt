/*
 * Enumerates timeline event kinds and ties each server key to how the entry is drawn: a title
 * string, an icon with its alpha, whether a score appears, and which player role to show. Keys
 * from the server become entries through valueOfServerKey. Screens ask getIconResId for the
 * drawable, passing the sport id, because a goal's icon depends on its sport.
 */
package com.welteza.app.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welteza.app.R
import com.welteza.app.util.findSportUIModelBySportId

/**
 * Entries are positional, so every constructor call must keep this field order. Only iconResId is
 * private, which forces callers through getIconResId.
 */
enum class TimelineType(
    val serverKey: String,
    @StringRes val titleTextResId: Int,
    @DrawableRes private val iconResId: Int,
    val iconAlpha: Float,
    val showScore: Boolean,
    val playerType: TimelinePlayer.Type?,
) {
    MATCH_STARTED(
        "match_started",
        R.string.timeline_type_match_started,
        R.drawable.ic_whistle,
        0f,
        false,
        null
    ),
    MATCH_ENDED(
        "match_ended",
        R.string.timeline_type_match_ended,
        R.drawable.ic_whistle,
        0f,
        true,
        null
    ),
    /**
     * A 0 iconResId is never a valid Android resource ID, so entries like this one carry no
     * drawable of their own.
     */
    PERIOD_START(
        "period_start",
        R.string.timeline_type_period_start,
        0,
        0f,
        true,
        null
    ),
    PERIOD_SCORE(
        "period_score",
        R.string.timeline_type_period_score,
        0,
        0f,
        true,
        null
    ),
    SUBSTITUTION(
        "substitution",
        R.string.timeline_type_substitution,
        R.drawable.ic_replacement,
        0.7f,
        false,
        null
    ),
    /**
     * The server key here is "score_change", not "goal". This is the only entry with a non-null
     * playerType, so only goals look up a player, the scorer.
     */
    GOAL(
        "score_change",
        R.string.timeline_type_score_change,
        0,
        0.7f,
        true,
        TimelinePlayer.Type.SCORER
    ),
    THROW_IN(
        "throw_in",
        R.string.timeline_type_throw_in,
        0,
        0f,
        false,
        null
    ),
    FREE_KICK(
        "free_kick",
        R.string.timeline_type_free_kick,
        0,
        0f,
        false,
        null
    ),
    SHOT_OFF_TARGET(
        "shot_off_target",
        R.string.timeline_type_shot_off_target,
        0,
        0f,
        false,
        null
    ),
    SHOT_ON_TARGET(
        "shot_on_target",
        R.string.timeline_type_shot_on_target,
        0,
        0f,
        false,
        null
    ),
    GOAL_KICK(
        "goal_kick",
        R.string.timeline_type_goal_kick,
        0,
        0f,
        false,
        null
    ),
    SHOT_SAVED(
        "shot_saved",
        R.string.timeline_type_shot_saved,
        0,
        0f,
        false,
        null
    ),
    CORNER_KICK(
        "corner_kick",
        R.string.timeline_type_corner_kick,
        R.drawable.ic_corner_kick,
        0.7f,
        false,
        null
    ),
    BREAK_START(
        "break_start",
        R.string.timeline_type_break_start,
        0,
        0f,
        true,
        null
    ),
    YELLOW_CARD(
        "yellow_card",
        R.string.timeline_type_yellow_card,
        R.drawable.ic_card_yellow,
        1f,
        false,
        null
    ),
    RED_CARD(
        "red_card",
        R.string.timeline_type_red_card,
        R.drawable.ic_card_red,
        1f,
        false,
        null
    ),
    OFFSIDE(
        "offside",
        R.string.timeline_type_offside,
        0,
        0f,
        false,
        null
    ),
    POINT(
        "point",
        R.string.timeline_type_point,
        0,
        0f,
        true,
        null
    ),
    ;

    // A goal is shown with the icon of its sport
    @DrawableRes
    fun getIconResId(sportId: Int): Int {
        // GOAL stores 0 as its iconResId, so without this branch a goal would have no drawable.
        return if (this == GOAL) {
            findSportUIModelBySportId(sportId).iconResId
        } else {
            this.iconResId
        }
    }

    companion object {
        fun valueOfServerKey(serverKey: String?): TimelineType? {
            // Matching ignores case, so "SCORE_CHANGE" gives GOAL, while null or an unknown key
            // gives null.
            return values().find { it.serverKey.equals(serverKey, ignoreCase = true) }
        }
    }

}
