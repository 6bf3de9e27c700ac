/*
 * Identifies which of four screens a list of matches originates from.
 */
package com.welteza.app.model

enum class MatchesFrom {
    LIVE_SCREEN,
    SEARCH_SCREEN,
    FAVOURITES_SCREEN,
    CHAMP_MATCHES_SCREEN,
}
