/*
 * Describes one balance row for a flexible list: an icon, a header, an optional subheader and up
 * to two actions. Each action can have text, an icon and a navigation command. The item supplies
 * its own layout and view holder, so the adapter can build the row from the item alone. Two
 * comparisons let the list tell a moved or updated row from a new one. Identity rests on the id,
 * and content rests on every constructor field.
 */
package com.welteza.app.ui.balanceFlow.item

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.welteza.app.R
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.balanceFlow.viewHolder.BalanceToolbarVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

/**
 * The subheader can come from a plain string or from a string resource id, where 0 means none.
 * Each action field defaults to hidden, empty or null, so callers set only the actions they show.
 */
class BalanceToolbarItem(
    val id: Int,
    val header: String,
    val subheader: String? = null,
    val subheaderResId: Int = 0,
    val iconRes: Int,
    val visibleLeftAction: Boolean = false,
    val visibleLeftActionIcon: Boolean = false,
    val visibleRightAction: Boolean = false,
    val visibleRightActionIcon: Boolean = false,
    @StringRes val leftActionTextResId: Int = 0,
    @DrawableRes val leftActionIconResId: Int = 0,
    @StringRes val rightActionTextResId: Int = 0,
    @DrawableRes val rightActionIconResId: Int = 0,
    val leftActionCommand: NavCmd? = null,
    val rightActionCommand: NavCmd? = null
) : FlexibleItem() {

    /**
     * Every instance uses the same layout, which is bound by BalanceToolbarVH.
     */
    @LayoutRes
    override val layoutResId = R.layout.item_balance_toolbar

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return BalanceToolbarVH(view)
    }

    /**
     * Only the id counts here. Two items with id 5 but different headers are the same row, and
     * isContentTheSame then reports that the row changed.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is BalanceToolbarItem -> otherItem.id == this.id
            else -> false
        }
    }

    /**
     * Every constructor field is compared, including the NavCmd objects with ==. Commands without
     * their own equals differ on each new instance, so rebuilt items then never count as
     * unchanged.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is BalanceToolbarItem ->
                otherItem.id == this.id
                        && otherItem.header == this.header
                        && otherItem.subheader == this.subheader
                        && otherItem.subheaderResId == this.subheaderResId
                        && otherItem.iconRes == this.iconRes
                        && otherItem.visibleLeftAction == this.visibleLeftAction
                        && otherItem.visibleLeftActionIcon == this.visibleLeftActionIcon
                        && otherItem.visibleRightAction == this.visibleRightAction
                        && otherItem.visibleRightActionIcon == this.visibleRightActionIcon
                        && otherItem.leftActionTextResId == this.leftActionTextResId
                        && otherItem.rightActionTextResId == this.rightActionTextResId
                        && otherItem.leftActionCommand == this.leftActionCommand
                        && otherItem.rightActionCommand == this.rightActionCommand
                        && otherItem.leftActionIconResId == this.leftActionIconResId
                        && otherItem.rightActionIconResId == this.rightActionIconResId
            else -> false
        }
    }
}
