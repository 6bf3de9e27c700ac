package app.drive

/**
 * Kind of a match timeline event, parsed from the server's type names (score_change is GOAL).
 */
enum class TimelineItemType {
    MATCH_STARTED,
    MATCH_ENDED,
    GOAL,
    PERIOD_SCORE,
    POINT,
    CARD_RED,
    CARD_YELLOW,
    CORNER_KICK,
    GOAL_KICK,
    OFFSIDE,
    SHOT_ON_TARGET,
    SHOT_OFF_TARGET,
    SHOT_SAVED,
    SUBSTITUTION,
}
