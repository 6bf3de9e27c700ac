/*
 * Chooses between listing every match and only live ones.
 */
package com.welteza.app.model

enum class MatchTypeFilter {
    ALL,
    ONLY_LIVE
}
