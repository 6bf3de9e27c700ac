/*
 * List row for one GIF, holding its model and whether it is selected, which the list's diffing
 * uses to match rows and decide when to rebind them.
 */
package com.welteza.app.ui.fenriNorFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.GifModel
import com.welteza.app.ui.fenriNorFlow.viewHolder.GifVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class GifItem(val selected: Boolean, val gifModel: GifModel) : FlexibleItem() {

    override val layoutResId get(): Int = R.layout.item_share_bet_gif

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = GifVH(view)

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is GifItem) return false
        // Identity is only the GIF id, so a row whose selection flips counts as the same row and
        // is updated in place rather than removed and added.
        return otherItem.gifModel.id == gifModel.id
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is GifItem) return false
        // Content differs when either the model or the selected flag differs.
        return (
                otherItem.gifModel == gifModel &&
                otherItem.selected == selected
                )
    }
}
