/*
 * Declares a list row with no state that inflates item_list_simple_load and binds it through
 * ListSimpleLoadVH, keeping the base comparisons.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.common.viewHolder.ListSimpleLoadVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class ListSimpleLoadItem : FlexibleItem() {

    override val layoutResId get(): Int {
        return R.layout.item_list_simple_load
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return ListSimpleLoadVH(view)
    }
}
