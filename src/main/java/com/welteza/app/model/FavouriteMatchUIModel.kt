/*
 * Serializable UI state for a match's favourite status and its clickability.
 */
package com.welteza.app.model

import java.io.Serializable

data class FavouriteMatchUIModel(
    private val id: Long,
    val isAdded: Boolean,
    val isClickable: Boolean,
) : Serializable
