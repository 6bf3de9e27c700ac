/*
 * Feeds ViewPager2 fragment pages from a list of FlexiblePageItem. The list is replaced only
 * through submitList, which diffs the old and new lists, swaps the list and then dispatches the
 * changes. The stable ids come from uniqueId, so the base FragmentStateAdapter can keep and
 * restore page fragments by id; containsItem must agree with getItemId for this to work. A payload
 * bind skips recreating the page: the merged payloads go straight to the live fragment when it
 * implements FlexiblePageFragment. In every other case the adapter falls back to the base bind.
 */
package com.welteza.app.uiCore.listCore

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder

class FlexiblePagerAdapter : FragmentStateAdapter {

    /**
     * This is the same manager the base adapter uses: the child manager for a fragment host, or
     * the support manager for an activity.
     */
    private val fragmentManager: FragmentManager

    private var items: List<FlexiblePageItem>

    constructor(
        fragment: Fragment,
        items: List<FlexiblePageItem> = emptyList()
    ) : super(fragment) {
        this.fragmentManager = fragment.childFragmentManager
        this.items = items
    }

    constructor(
        activity: FragmentActivity,
        items: List<FlexiblePageItem> = emptyList()
    ) : super(activity) {
        this.fragmentManager = activity.supportFragmentManager
        this.items = items
    }

    fun submitPagerItem(item: FlexiblePageItem) {
        // Replaces the whole list with this one page; every other page is removed through the
        // diff.
        submitList(listOf(item))
    }

    fun submitList(list: List<FlexiblePageItem>) {
        val callback = FlexibleDiffUtilPageItemCallback(oldList = items, newList = list)
        val diffResult = DiffUtil.calculateDiff(callback)
        // The list is swapped before dispatching, because the notifications make the adapter read
        // counts and ids from the new list.
        items = list
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = items[position].createFragment()

    /**
     * Ids must be unique across the list, or two pages would share one fragment slot.
     */
    override fun getItemId(position: Int): Long = items[position].uniqueId

    override fun containsItem(itemId: Long): Boolean {
        // Linear scan over the current list.
        return items.any { it.uniqueId == itemId }
    }

    fun getItem(position: Int): FlexiblePageItem? {
        // Returns null instead of throwing for an out-of-range position.
        return items.getOrNull(position)
    }

    // Payloads go straight to the already shown fragment, looked up by the "f" + id tag
    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // FragmentStateAdapter tags each page fragment as "f" followed by its item id.
            val fragment = fragmentManager.findFragmentByTag("f" + holder.itemId)
            if (fragment != null && fragment is FlexiblePageFragment) {
                // Non-HashMap payloads are dropped, and a later payload overwrites an earlier one
                // with the same key.
                val payloadsMap = payloads.fold(HashMap<Any, Any>()) { payloadsMap, v ->
                    (v as? HashMap<*, *>)?.let { payloadsMap.putAll(it as HashMap<Any, Any>) }
                    payloadsMap
                }

                fragment.newPayloads(payloadsMap)
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
