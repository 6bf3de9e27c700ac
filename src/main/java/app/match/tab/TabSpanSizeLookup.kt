/*
 * Gives each grid cell its share of the row, based on the columnCount of its list item.
 */
package app.match.tab

import androidx.recyclerview.widget.GridLayoutManager
import app.timeline2.ColumnCountProvider

class TabSpanSizeLookup(private val tabFragment: MatchTabFragment) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // This is null when the position is past the list or the item is not a
        // ColumnCountProvider, and such a cell fills the whole row.
        val item = tabFragment.tagsAdapter.currentList.getOrNull(position) as? ColumnCountProvider
        return with(ColumnCountProvider.CONSTANTS) {
            if (item == null) {
                SPAN_COUNT
            } else {
                val columnCount = item.columnCount
                // Only 1 to 6 columns split the row; anything else takes the full width
                if (columnCount < 1 || columnCount > 6) {
                    SPAN_COUNT
                } else {
                    // Integer division, so with columnCount 4 each cell spans SPAN_COUNT / 4,
                    // rounded down.
                    SPAN_COUNT / columnCount
                }
            }
        }
    }
}
