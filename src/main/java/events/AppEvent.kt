package events

/**
 * The event that report listeners receive in onEvent.
 */
typealias AppEvent = app.analytics.events.AnalyticsEvent

typealias AnalyticsEvent = app.analytics.events.AnalyticsEvent
