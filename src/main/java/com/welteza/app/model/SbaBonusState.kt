package com.welteza.app.model

/**
 * Renaming or reordering these constants changes their name and ordinal, which any stored or
 * serialized value depends on.
 */
enum class SbaBonusState {
    GET,
    GOT,
    GET_IN,
    DEPOSITING,
    UNAVAILABLE
}
