package app.drive

/**
 * Which bets a history page asks for: all of them, won, lost or not yet played.
 */
enum class HistoryPageRequest {
    ALL,
    WON,
    LOST,
    UNPLAYED,
}
