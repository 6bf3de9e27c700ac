/*
 * Base for match rows that hold a horizontally scrolling stakes strip. On API 23 and later,
 * StakesScrollListener writes the strip's offsets into the adapter's per-match position cache, and
 * restoreScrollPosition reads them back after a rebind. Both sides key on match.id, so subclasses
 * must set match before calling restore.
 */
package app.match.adapter

import android.os.Build
import androidx.viewbinding.ViewBinding
import app.ui.card.PositionCacheAdapter
import com.welteza.app.uiCore.widget.MatchStakesView
import app.match.list.MatchItemDelegate
import app.drive.Match
import adapter.ItemViewHolder
import app.common.util.setNoOverScroll

abstract class BaseMatchViewHolder<Item : MatchItemDelegate<VB>, VB : ViewBinding>(
    binding: VB,
    val matchStakesView: MatchStakesView
) : ItemViewHolder<Item, VB>(binding) {

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    /**
     * Set by subclasses. While it is null, offsets are neither saved nor restored.
     */
    var match: Match? = null

    init {
        matchStakesView.scrollView.setNoOverScroll()

        // View.setOnScrollChangeListener exists only from API 23, so on older devices no offsets
        // are cached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            matchStakesView.scrollView.setOnScrollChangeListener(StakesScrollListener(this))
        }
    }

    /**
     * Returns early when no match is bound, or when the caller's id equals the bound match's id. A
     * match with no cached entry scrolls to 0. For example, a cached 240 scrolls the strip to
     * x=240, y=0.
     */
    fun restoreScrollPosition(currentScrollKeyId: Long?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val localScrollKey = match
            if (localScrollKey == null || currentScrollKeyId != null && currentScrollKeyId == localScrollKey.id) return

            val positionCacheAdapter = bindingAdapter as? PositionCacheAdapter ?: return
            val scrollX = positionCacheAdapter.positionsById[localScrollKey.id] ?: DEFAULT_POSITION
            matchStakesView.scrollView.scrollTo(scrollX, DEFAULT_POSITION)
            // The same scroll is posted to run again on the view's message queue, after work
            // already queued there, such as a pending layout.
            matchStakesView.scrollView.post {
                matchStakesView.scrollView.scrollTo(scrollX, DEFAULT_POSITION)
            }
        }
    }
}
