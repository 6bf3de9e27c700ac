/*
 * Describes what a match toolbar shows: titles, a colour, a live timeline, header toolbar data and
 * a favourite icon, with the two nested value types as Serializable data classes.
 */
package com.welteza.app.ui.welnoRix

import android.graphics.drawable.Drawable
import com.welteza.app.model.MatchHeaderToolbar
import java.io.Serializable

interface MatchToolbarViewState {
    val title: String
    val titleColor: Int
    val subtitle: String
    val onlySubtitle: String
    val liveTimeline: LiveTimeline
    val stakesHeaderToolbar: MatchHeaderToolbar
    val isVisibleFavourite: Boolean
    val favouriteDrawable: FavouriteDrawable

    data class LiveTimeline(
        val visible: Boolean,
        val text: String,
        val team1: String,
        val team2: String,
        val score: String,
    ) : Serializable

    data class FavouriteDrawable(
        val drawable: Drawable?,
        val tintColor: Int,
    ) : Serializable {
        companion object {
            /**
             * Shared instance with no drawable and a tintColor of -1.
             */
            val empty = FavouriteDrawable(null, -1)
        }
    }
}
