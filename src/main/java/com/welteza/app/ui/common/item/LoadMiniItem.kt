/*
 * Declares a list row with no state that inflates item_load_mini and binds it through LoadMiniVH,
 * keeping the base comparisons.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.common.viewHolder.LoadMiniVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class LoadMiniItem : FlexibleItem() {

    override val layoutResId get(): Int {
        return R.layout.item_load_mini
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return LoadMiniVH(view)
    }
}
