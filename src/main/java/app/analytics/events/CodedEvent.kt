package app.analytics.events

/**
 * An analytics event that carries a numeric code next to its name; the composite report drops
 * the ones whose code marks "no sport selected".
 */
interface CodedEvent {
    val code: Int
}
