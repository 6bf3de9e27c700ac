/*
 * Row shown when the favourites list is empty, using item_favourites_empty and FavouritesEmptyVH.
 * It holds no data and overrides no comparison methods.
 */
package com.welteza.app.ui.favouritesFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.favouritesFlow.viewHolder.FavouritesEmptyVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class FavouritesEmptyItem : FlexibleItem() {

    override val layoutResId: Int
        get() = R.layout.item_favourites_empty

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return FavouritesEmptyVH(view)
    }
}
