/*
 * Holds the pages for a matches pager together with a rule for which page to jump to. submit first
 * pushes the items into the adapter. It then optionally moves the ViewPager2 to the last page the
 * rule accepts.
 */
package com.welteza.app.model

import androidx.viewpager2.widget.ViewPager2
import adapter.PageItem
import adapter.MatchesPagerAdapter
class PageViewItems(
    val items: List<PageItem>,
    private val toPosition: (PageItem) -> Boolean = { false },
    private val smoothScroll: Boolean = false,
) {

    // The adapter gets the items even when viewPager2 is null; only the scroll needs the pager.
    fun submit(adapter: MatchesPagerAdapter?, needScroll: Boolean, viewPager2: ViewPager2?) {
        if (adapter == null) return
        adapter.setItems(items)

        if (viewPager2 == null) return

        // Last item matching toPosition wins
        val position = if (needScroll) {
            var index = -1
            items.forEachIndexed { i, item ->
                if (toPosition(item)) index = i
            }
            index
        } else -1

        // -1 means needScroll was false or nothing matched. For items [A, B, A] with toPosition
        // matching A, position is 2, and the call is skipped if page 2 is already shown.
        if (position != -1 && position != viewPager2.currentItem) {
            viewPager2.setCurrentItem(position, smoothScroll)
        }
    }

    companion object {

        /**
         * Its toPosition always returns false, so submitting it only clears the adapter and never
         * scrolls.
         */
        val empty = PageViewItems(items = emptyList())
    }

}
