package events

/**
 * The language change is reported as a settings change.
 */
typealias ChangeLanguage = app.analytics.events.SettingsChangeEvent
