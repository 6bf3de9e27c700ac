/*
 * Maps the event id strings that the app receives to event types. Each type has a display string
 * resource and an analytics key. getBy resolves a raw string to a type by text matching on the
 * ids, not by equality.
 */
package com.welteza.app.model

import androidx.annotation.StringRes
import com.welteza.app.kz.R
import app.common.util.containsText

/**
 * id is matched by getBy. nameResId supplies the localized event name. analyticsValue is the fixed
 * string reported to analytics.
 */
enum class MatchEventType(val id: String, @StringRes val nameResId: Int, val analyticsValue: String) {
    MAIN_MATCH("0", R.string.event_name_0, "main_match"),
    CORNERS("1", R.string.event_name_1, "corners"),
    YELLOW_CARDS("2", R.string.event_name_2, "yellow_cards"),
    FOULS("3", R.string.event_name_3, "fouls"),
    SHOTS_ON_TARGET("4", R.string.event_name_4, "shots_on_target"),
    FIVE_MINUTE("5", R.string.event_name_5, "five_minute"),
    OFFSIDES("6", R.string.event_name_6, "offsides"),
    OUTS("7", R.string.event_name_7, "outs"),
    DUEL("8", R.string.event_name_8, "duel"),
    BARS_AND_CROSSBARS("9", R.string.event_name_9, "bars_and_crossbars"),
    FREE_KICKS("10", R.string.event_name_10, "free_kicks"),
    THROWING_IN_OUTS("11", R.string.event_name_11, "throwing_in_outs"),
    SPECIAL_RATES("12", R.string.event_name_12, "special_rates"),
    ONE_MINUTE("13", R.string.event_name_13, "one_minute"),
    POSSESSION_OF_THE_BALL_PERCENTAGE("14", R.string.event_name_14, "possession_of_the_ball_percentage"),
    CASTS("15", R.string.event_name_15, "casts"),
    TWO_MINUTES_REMOVAL("16", R.string.event_name_16, "two_minutes_removal"),
    FACE_OFF("17", R.string.event_name_17, "face_off"),
    GOALS_IN_THE_MAJORITY("18", R.string.event_name_18, "goals_in_the_majority"),
    ACES("19", R.string.event_name_19, "aces"),
    ERRORS("20", R.string.event_name_20, "errors"),
    BLOCKS("21", R.string.event_name_21, "blocks"),
    THREE_POINTS_SHOTS("22", R.string.event_name_22, "three_points_shots"),
    TWO_POINTS_SHOTS("23", R.string.event_name_23, "two_points_shots"),
    SELECTIONS("24", R.string.event_name_24, "selections"),
    PENALTY_TIME("25", R.string.event_name_25, "penalty_time"),
    INTERVALS("26", R.string.event_name_26, "intervals");

    companion object {
        /**
         * Checks entries with longer ids first and returns the first one whose id passes
         * containsText against the argument, so a longer id wins over a shorter id it contains
         * when several ids match. A null id, or no match, returns null.
         */
        fun getBy(id: String?): MatchEventType? {
            // The ids are re-sorted on every call. sortedByDescending is stable, so ids of the
            // same length stay in declaration order. For example, an argument containing "12"
            // tests SPECIAL_RATES before the single-digit CORNERS ("1") is reached.
            entries.sortedByDescending { it.id.length }.forEach {
                if (id != null && id.containsText(it.id)) {
                    return it
                }
            }
            return null
        }
    }
}
