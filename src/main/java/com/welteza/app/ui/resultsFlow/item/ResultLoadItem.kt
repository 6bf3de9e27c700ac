/*
 * Placeholder list row shown while results load; it inflates item_result_load and is bound by
 * ResultLoadVH, which adds no data binding.
 */
package com.welteza.app.ui.resultsFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.resultsFlow.viewHolder.ResultLoadVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class ResultLoadItem : FlexibleItem() {

    override val layoutResId get(): Int = R.layout.item_result_load

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return ResultLoadVH(view)
    }
}
