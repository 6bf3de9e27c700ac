package app.deeplink2

/**
 * How a route's direction is compared with a link's: as a name (case ignored) or as a regex.
 */
enum class DirectionType {
    STRING,
    REGEX,
}
