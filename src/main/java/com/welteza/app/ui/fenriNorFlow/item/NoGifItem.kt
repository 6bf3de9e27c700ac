/*
 * List row for the "no GIF" choice, holding only whether that choice is selected.
 */
package com.welteza.app.ui.fenriNorFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.fenriNorFlow.viewHolder.NoGifVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class NoGifItem(val selected: Boolean) : FlexibleItem() {

    override val layoutResId get(): Int = R.layout.item_share_bet_no_gif

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = NoGifVH(view)

    /**
     * Two such rows hold the same content only when their selected flags match, so moving between
     * a GIF and no GIF rebinds this row.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is NoGifItem) return false
        return otherItem.selected == selected
    }
}
