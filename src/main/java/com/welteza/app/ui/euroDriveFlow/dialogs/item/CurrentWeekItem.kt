/*
 * Defines a list row for the current week, with its own layout and view holder. isTheSame matches
 * rows by label only, while isContentTheSame compares all four fields. For example, two rows that
 * share a label but whose checked value flips from false to true count as the same row with
 * changed content.
 */
package com.welteza.app.ui.euroDriveFlow.dialogs.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.euroDriveFlow.dialogs.viewHolder.CurrentWeekVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class CurrentWeekItem(
    val label: String,
    val clickable: Boolean,
    val checked: Boolean,
    val data: Any?
) : FlexibleItem() {

    override val layoutResId get() = R.layout.item_current_week

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return CurrentWeekVH(view)
    }

    /**
     * Rows of any other item type never match.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem is CurrentWeekItem) {
            return otherItem.label == label
        }
        return false
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem is CurrentWeekItem) {
            // Compares data with ==, so the result depends on Week's equality.
            return otherItem.label == label && otherItem.clickable == clickable &&
                    otherItem.checked == checked && otherItem.data == data
        }
        return false
    }

}
