/*
 * Flattens any bet into its events, wrapping a single event in a one-element list.
 */
package app.drive

fun Bet.extractEvents(): List<Bet.Event> {
    return when (val bet = this) {
        is Bet.System -> bet.events
        is Bet.Express -> bet.events
        is Bet.Ordinar -> listOf(bet.event)
    }
}
