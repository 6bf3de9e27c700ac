package com.welteza.app.model

/**
 * The main screen's match section that comes from outside the main page: not loaded yet, or loaded
 * at loadedAt with its matches (none when the section is empty).
 */
sealed class ExternalSectionState {
    object NotLoaded : ExternalSectionState()

    data class Loaded(
        val loadedAt: Long,
        val matches: MainMatches?,
    ) : ExternalSectionState() {
        val mainMatches: MainMatches? get() = matches
    }
}
