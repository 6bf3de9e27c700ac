/*
 * Hands a list of rows to a BaseListAdapter and, if asked, scrolls a RecyclerView to the last row
 * that matches a predicate. submit takes the differ path only when scrolling is wanted and a view
 * is given. Otherwise it submits without scrolling. scrollToMatch works only with a
 * WrappedLinearLayoutManager, and sets its scroll mode and speed before the smooth scroll starts.
 */
package com.welteza.app.model

import androidx.recyclerview.widget.RecyclerView
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import adapter.BaseListAdapter
import adapter.ListItem
import com.welteza.app.uiCore.listCore.ScrollMode
class ViewItems(
    private val items: List<ListItem>,
    private val toPosition: (ListItem) -> Boolean = { false },
    private val smoothScrollDirection: ScrollMode = ScrollMode.DEFAULT
) {
    fun submit(adapter: BaseListAdapter, needScroll: Boolean, recyclerView: RecyclerView?) {
        if (recyclerView != null && needScroll) {
            // The scroll is given to the differ as the submit callback instead of running straight
            // away.
            adapter.differ.submitList(items) {
                scrollToMatch(this, recyclerView)
            }
        } else {
            adapter.submitList(items)
        }
    }

    companion object {
        private fun scrollToMatch(items: ViewItems, view: RecyclerView) {
            // позиция последнего подходящего элемента
            var position = -1
            // Each match overwrites the last one, so the last match wins: matches at 2 and 5 give
            // 5.
            items.items.forEachIndexed { index, element ->
                if (items.toPosition(element)) position = index
            }
            if (position == -1) return

            // With any other layout manager, or none, no scroll happens.
            val layoutManager = view.layoutManager as? WrappedLinearLayoutManager ?: return

            layoutManager.scrollMode = items.smoothScrollDirection
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val isVisibleNow = lastVisiblePosition != RecyclerView.NO_POSITION &&
                    firstVisiblePosition != RecyclerView.NO_POSITION &&
                    firstVisiblePosition <= position && position <= lastVisiblePosition
            // The speed is set only when the target is already on screen. Otherwise the manager
            // keeps whatever value it has.
            if (isVisibleNow) {
                layoutManager.millisecondsPerInch = 100f
            }

            view.smoothScrollToPosition(position)
        }

        /**
         * The default predicate matches nothing, so this instance never scrolls.
         */
        val empty = ViewItems(emptyList())
    }
}
