/*
 * Placeholder row for the loading state, inflated from item_favourite_match_load. It carries no
 * data and overrides neither isTheSame nor isContentTheSame.
 */
package com.welteza.app.ui.favouritesFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.favouritesFlow.viewHolder.FavouriteMatchLoadVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class FavouriteMatchLoadItem() : FlexibleItem() {

    override val layoutResId: Int
        get() = R.layout.item_favourite_match_load

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return FavouriteMatchLoadVH(view)
    }
}
