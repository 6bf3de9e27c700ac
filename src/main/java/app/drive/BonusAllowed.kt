package app.drive

/** Which bets a bonus can be spent on. */
enum class BonusAllowed {
    ORDINAR,
    EXPRESS,
    ORDINAR_AND_EXPRESS,
}
