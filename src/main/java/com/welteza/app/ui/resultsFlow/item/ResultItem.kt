/*
 * Wraps one Result as a list row that inflates item_result and is bound by ResultVH. Rows are
 * matched purely by equality of their wrapped Result, and only against other ResultItems.
 */
package com.welteza.app.ui.resultsFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.Result
import com.welteza.app.ui.resultsFlow.viewHolder.ResultVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class ResultItem(
    val result: Result
) : FlexibleItem() {

    override val layoutResId get(): Int {
        return R.layout.item_result
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return ResultVH(view)
    }

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is ResultItem) return false

        return otherItem.result == result
    }

    /**
     * Content sameness reuses that same Result equality, so two rows are never treated as the same
     * item with different content.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        return isTheSame(otherItem)
    }
}
