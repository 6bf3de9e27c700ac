package app.chest

/**
 * Where the bonus chest is in its opening: shut, being opened (the animation runs), open with
 * its reward cards shown, or shut until the phone number is confirmed (a click opens that).
 */
enum class ChestStatus {
    CLOSED,
    OPENING,
    OPENED,
    NEED_TEL_AUTH,
}
