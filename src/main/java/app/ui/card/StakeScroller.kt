/*
 * Smoothly scrolls a RecyclerView to the first list item that is an ExpiryChecker and reports
 * isExpired for the given match id and stake apid. Wrapped linear and grid layout managers are
 * first switched to top-aligned scrolling at a fixed speed. The adapter variant searches the
 * differ's current list. Both return true only when a matching item was found and a scroll was
 * started.
 */
package app.ui.card

import androidx.recyclerview.widget.RecyclerView
import adapter.BaseListAdapter
import adapter.ListItem
import com.welteza.app.uiCore.listCore.ScrollMode
import app.ui.support.ExpiryChecker
import com.welteza.app.model.OrdinarItem
import com.welteza.app.uiCore.listCore.WrappedGridLayoutManager
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager

object StakeScroller {

    fun scrollToStake(list: List<ListItem>, ordinarItem: OrdinarItem, rv: RecyclerView?): Boolean {
        // An empty list, a missing RecyclerView or a missing layout manager returns false before
        // any layout manager setting changes.
        if (list.isEmpty()) return false
        val recyclerView = rv ?: return false
        val linearLayoutManager = recyclerView.layoutManager ?: return false
        // These settings stay on the layout manager after the call, even when no item matches.
        if (linearLayoutManager is WrappedLinearLayoutManager) {
            linearLayoutManager.scrollMode = ScrollMode.TO_TOP
            linearLayoutManager.scrollSpeedDp = 100f
        } else if (linearLayoutManager is WrappedGridLayoutManager) {
            linearLayoutManager.scrollMode = ScrollMode.TO_TOP
            linearLayoutManager.scrollSpeedDp = 100f
        }
        // A value of -1 means no match has been found yet.
        var firstFoundAtIndex = -1
        // The loop runs to the end, but only the first matching item's index is kept.
        list.forEachIndexed { index, item ->
            if (firstFoundAtIndex == -1 && item is ExpiryChecker && item.isExpired(ordinarItem.match.id, ordinarItem.stake.apid)) {
                firstFoundAtIndex = index
            }
        }
        if (firstFoundAtIndex != -1) {
            // The index is taken from the given list and used directly as an adapter position.
            recyclerView.smoothScrollToPosition(firstFoundAtIndex)
            return true
        }
        return false
    }

    fun scrollToStakeInAdapter(
        adapter: BaseListAdapter,
        ordinarItem: OrdinarItem,
        rv: RecyclerView?
    ): Boolean =
        scrollToStake(adapter.differ.currentList, ordinarItem, rv)
}
