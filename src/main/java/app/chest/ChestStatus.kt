package app.chest

/**
 * Where the bonus chest is in its opening: shut, being opened (the animation runs) or open with
 * its reward cards shown.
 */
enum class ChestStatus {
    CLOSED,
    OPENING,
    OPENED,
}
