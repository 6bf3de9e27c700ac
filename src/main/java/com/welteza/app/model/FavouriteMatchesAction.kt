package com.welteza.app.model

import com.welteza.app.model.FavouriteMatchType

import app.drive.Match
import java.io.Serializable

/**
 * Every field type, Match included, must itself be serializable for Java serialization to succeed.
 */
sealed class FavouriteMatchesAction : Serializable {
    abstract val type: FavouriteMatchType
    abstract val match: Match

    /**
     * Add and Delete hold the same fields and differ only by class; delayBefore defaults to zero.
     */
    data class Add(
        override val type: FavouriteMatchType,
        val login: String,
        override val match: Match,
        val screen: Screen,
        val notify: Boolean,
        val delayBefore: Long = 0L,
        val interactionType: InteractionType
    ): FavouriteMatchesAction()

    data class Delete(
        override val type: FavouriteMatchType,
        val login: String,
        override val match: Match,
        val screen: Screen,
        val notify: Boolean,
        val delayBefore: Long = 0L,
        val interactionType: InteractionType
    ): FavouriteMatchesAction()
}
