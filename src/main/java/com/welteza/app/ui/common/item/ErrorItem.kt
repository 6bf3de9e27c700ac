/*
 * Carries an ErrorView.State as a list row on the error layout, bound through ErrorVH.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.common.viewHolder.ErrorVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.widget.ErrorView

class ErrorItem(val errorViewState: ErrorView.State) : FlexibleItem() {

    override val layoutResId get(): Int {
        return R.layout.item_error
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return ErrorVH(view)
    }

    /**
     * Any two ErrorItems count as the same row whatever their state, so a list treats its error
     * row as one slot.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is ErrorItem) return false

        return true
    }

    /**
     * Content differs only when the state differs, so a new state is seen as changed content of
     * that same row.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is ErrorItem) return false

        return otherItem.errorViewState == errorViewState
    }

}
