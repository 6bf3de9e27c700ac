package app.briremex

/**
 * The filter chips of the matches screen: the sport picker, "today only" and "with video only".
 */
enum class MainMatchesAction {
    SPORT,
    TODAY,
    VIDEO,
}
