/*
 * Declares a list row with no state that inflates item_list_header_load and binds it through
 * ListHeaderLoadVH, keeping the base comparisons.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.common.viewHolder.ListHeaderLoadVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class ListHeaderLoadItem : FlexibleItem() {

    override val layoutResId get(): Int {
        return R.layout.item_list_header_load
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return ListHeaderLoadVH(view)
    }
}
