/*
 * List item for a date badge, holding a date value and its formatted text, shown with LCDateVH.
 */
package com.welteza.app.ui.livechat.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.livechat.viewHolder.LCDateVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class LCDateItem(
    val onlyDate: Long,
    val onlyDateFormatted: String
) : FlexibleItem() {

    override val layoutResId get(): Int {
        return R.layout.item_livechat_date_badge
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return LCDateVH(view)
    }

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is LCDateItem) {
            return false
        }

        // Both the raw value and the text must match, so the same date with a different label
        // counts as a new item.
        return otherItem.onlyDateFormatted == onlyDateFormatted && otherItem.onlyDate == onlyDate
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is LCDateItem) {
            return false
        }

        // Repeats the identity test, so any matching pair is also content-equal.
        return otherItem.onlyDateFormatted == onlyDateFormatted && otherItem.onlyDate == onlyDate
    }
}
