package com.welteza.app.uiCore.listCore

import androidx.recyclerview.widget.DiffUtil

/**
 * The item callback of [FlexibleAdapter]: each item decides whether it is the same item and has the
 * same content; the change payload is built by the old item.
 */
class FlexibleDiffUtilItemCallback : DiffUtil.ItemCallback<FlexibleItem>() {

    override fun areItemsTheSame(oldItem: FlexibleItem, newItem: FlexibleItem): Boolean =
        oldItem === newItem || oldItem.isTheSame(newItem)

    override fun areContentsTheSame(oldItem: FlexibleItem, newItem: FlexibleItem): Boolean =
        oldItem === newItem || oldItem.isContentTheSame(newItem)

    override fun getChangePayload(oldItem: FlexibleItem, newItem: FlexibleItem): Any =
        oldItem.getChangePayload(newItem)
}
