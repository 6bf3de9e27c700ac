/*
 * Stores every horizontal scroll offset of a match row's stakes strip in the adapter's position
 * cache, keyed by match id, for restoreScrollPosition to read back later.
 */
package app.match.adapter

import android.view.View
import app.ui.card.PositionCacheAdapter

internal class StakesScrollListener(private val owner: BaseMatchViewHolder<*, *>) : View.OnScrollChangeListener {

    override fun onScrollChange(
        view: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Nothing is stored when the adapter is not a PositionCacheAdapter or no match is bound.
        // The vertical offset is ignored.
        val positionCacheAdapter = owner.bindingAdapter as? PositionCacheAdapter ?: return
        val key = owner.match ?: return
        positionCacheAdapter.positionsById[key.id] = scrollX
    }
}
