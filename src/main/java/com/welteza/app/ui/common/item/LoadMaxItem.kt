/*
 * Declares a list row with no state that inflates item_load_max and binds it through LoadMaxVH,
 * keeping the base comparisons.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.common.viewHolder.LoadMaxVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class LoadMaxItem : FlexibleItem() {

    override val layoutResId get(): Int {
        return R.layout.item_load_max
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return LoadMaxVH(view)
    }
}
