package com.welteza.app.model

import java.io.Serializable

/**
 * Followed match together with its following type and the time it was added.
 */
data class FavouriteMatch(
    val data: FavouriteMatchData,
    val type: FavouriteMatchType,
    val addDate: Long
) : Serializable
