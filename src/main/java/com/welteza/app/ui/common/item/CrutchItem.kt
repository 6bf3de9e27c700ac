/*
 * Declares a fixed list row with no state, bound through CrutchVH to the item_cruth layout.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.common.viewHolder.CrutchVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

/**
 * The private constructor leaves INSTANCE as the only way to get this item, so every list shares
 * one object.
 */
class CrutchItem private constructor() : FlexibleItem() {

    override val layoutResId get(): Int {
        return R.layout.item_cruth
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return CrutchVH(view)
    }

    companion object {
        val INSTANCE = CrutchItem()
    }
}
