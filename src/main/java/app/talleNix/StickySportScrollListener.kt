/*
 * On each scroll, finds the sport of the first match row or championship header at or below the
 * first visible row. It publishes that sport to the view model's sportFlow, so the flow follows
 * what is on screen.
 */
package app.talleNix

import androidx.recyclerview.widget.RecyclerView
import app.match.list.ChampHeaderItem
import app.match.list.ClassicMatchItem
import app.match.list.CompactMatchItem
import app.match.list.ModernMatchItem
import app.ui.card.PositionCacheAdapter
import com.welteza.app.ui.talleNixFlow.TalleNixFragment
import com.welteza.app.uiCore.listCore.sticky.StickyLinearLayoutManager

class StickySportScrollListener(
    private val layoutManager: StickyLinearLayoutManager<PositionCacheAdapter>,
    private val fragment: TalleNixFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val firstVPosition = layoutManager.findFirstVisibleItemPosition()
        val curList = fragment.matchesAdapter.differ.currentList
        // Picks where to cut the list. A position of 0 or below, including no visible item, keeps
        // the whole list. A position past the end gives an empty list, and a failing sublist falls
        // back to the whole list.
        val updatedList = if (curList.isEmpty()) {
            emptyList()
        } else if (firstVPosition <= 0) {
            curList
        } else if (firstVPosition > curList.lastIndex) {
            emptyList()
        } else if (firstVPosition == curList.lastIndex) {
            curList.last().let(::listOf)
        } else {
            // take current and below items
            runCatching {
                curList.subList(firstVPosition, curList.size)
            }.getOrNull() ?: curList
        }
        val sport = updatedList.firstNotNullOfOrNull {
            when (it) {
                is ClassicMatchItem -> it.match.sport
                is CompactMatchItem -> it.match.sport
                is ModernMatchItem -> it.match.sport
                is ChampHeaderItem -> it.sport
                else -> null
            }
        }
        // Rows with no sport are skipped. If no row yields a sport, the previous value stays in
        // sportFlow.
        if (sport != null) {
            fragment.viewModel.sportFlow.value = sport
        }
    }
}
