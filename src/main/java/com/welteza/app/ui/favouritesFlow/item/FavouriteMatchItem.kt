/*
 * List row for one favourite match plus its video flag, inflated from item_favourite_match and
 * bound by FavouriteMatchVH.
 */
package com.welteza.app.ui.favouritesFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.FavouriteMatch
import com.welteza.app.ui.favouritesFlow.viewHolder.FavouriteMatchVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class FavouriteMatchItem(
    val favouriteMatch: FavouriteMatch,
    val hasVideo: Boolean
) : FlexibleItem() {

    override val layoutResId: Int
        get() = R.layout.item_favourite_match

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return FavouriteMatchVH(view)
    }

    /**
     * Identity is the matchId alone, so a row for the same match stays the same item when its
     * other fields change.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is FavouriteMatchItem) {
            otherItem.favouriteMatch.data.matchId == favouriteMatch.data.matchId
        } else {
            false
        }
    }

    /**
     * Content means the whole match by equality plus hasVideo. A same-matchId row whose hasVideo
     * flips from false to true counts as the same item with changed content.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is FavouriteMatchItem) {
            otherItem.favouriteMatch == favouriteMatch
                    && otherItem.hasVideo == hasVideo
        } else {
            false
        }
    }
}
