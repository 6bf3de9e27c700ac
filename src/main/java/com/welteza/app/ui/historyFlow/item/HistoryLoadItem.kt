/*
 * A placeholder row with no data, inflated from item_history_load and held by HistoryLoadVH; it
 * inherits FlexibleItem's own comparison methods.
 */
package com.welteza.app.ui.historyFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.historyFlow.viewHolder.HistoryLoadVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class HistoryLoadItem : FlexibleItem() {

    override val layoutResId get(): Int {
        return R.layout.item_history_load
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return HistoryLoadVH(view)
    }
}
