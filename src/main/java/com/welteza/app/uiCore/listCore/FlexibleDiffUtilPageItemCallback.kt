/*
 * Diffs two snapshots of FlexiblePageItem lists for FlexiblePagerAdapter.submitList. When the old
 * and new entries are the same instance, both checks succeed at once; otherwise the old item's
 * isTheSame or isContentTheSame decides. A change payload is built by the old item from the new
 * one.
 */
package com.welteza.app.uiCore.listCore

import androidx.recyclerview.widget.DiffUtil

class FlexibleDiffUtilPageItemCallback(
    private val oldList: List<FlexiblePageItem>,
    private val newList: List<FlexiblePageItem>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // A pair of identical references counts as equal without calling isTheSame.
        return if (oldItem === newItem) return true else oldItem.isTheSame(newItem)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return if (oldItem === newItem) return true else oldItem.isContentTheSame(newItem)
    }

    /**
     * DiffUtil asks for this only for pairs that are the same item with different contents. The
     * returned map maps the old item's class name to the new item, plus any extras.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem.getChangePayload(newItem)
    }
}
