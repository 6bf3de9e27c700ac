/*
 * setItems diffs the old page list against the new one with isSamePage, swaps the list in and then
 * notifies the adapter. getItemId and containsItem both read ids from the current list, so the
 * fragments kept for pages follow that list.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 adapter over PageItems: each page's fragment comes from its item, and pages are
 * keyed by PageItem.id, so pages that stay in a new list keep their fragments.
 */
class MatchesPagerAdapter : FragmentStateAdapter {

    /**
     * Replaced only by setItems or submitList, never changed in place.
     */
    private var pageItems: List<PageItem>

    constructor(fragment: Fragment, pageViewItems: List<PageItem> = emptyList()) : super(fragment) {
        this.pageItems = pageViewItems
    }

    constructor(activity: FragmentActivity, pageViewItems: List<PageItem> = emptyList()) : super(activity) {
        this.pageItems = pageViewItems
    }

    val items: List<PageItem>
        get() = pageItems

    fun setItems(list: List<PageItem>) {
        val oldList = pageItems
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldList.size
            override fun getNewListSize() = list.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldList[oldItemPosition].isSamePage(list[newItemPosition])
            // A page with the same id but a different class counts as changed.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldList[oldItemPosition].javaClass == list[newItemPosition].javaClass
        })
        // The list is assigned before dispatching so that callbacks fired during dispatch see the
        // new count and ids.
        pageItems = list
        result.dispatchUpdatesTo(this)
    }

    fun submitList(list: List<PageItem>) = setItems(list)

    /**
     * Returns null outside the range, while createFragment and getItemId throw there.
     */
    fun getItem(position: Int): PageItem? = pageItems.getOrNull(position)

    override fun getItemCount(): Int = pageItems.size

    override fun createFragment(position: Int): Fragment = pageItems[position].createFragment()

    override fun getItemId(position: Int): Long = pageItems[position].id

    /**
     * Must agree with getItemId: it is true only for an id some current page returns.
     */
    override fun containsItem(itemId: Long): Boolean = pageItems.any { it.id == itemId }
}
