package app.ui.card

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.common.util.setClickableState
import app.common.util.setSelectedState
import app.common.util.setVisible
import app.match.list.MatchItemDelegate
import com.welteza.app.model.MatchStatus
import com.welteza.app.model.MatchType

/**
 * Helper class to encapsulate icon visibility logic for match items.
 */
class MatchIconsHolder(
    private val topView: AppCompatTextView,
    private val videoView: AppCompatImageView,
    private val linkedView: AppCompatImageView,
    private val statusView: AppCompatImageView,
    private val timelineView: AppCompatImageView,
    private val favouriteView: AppCompatImageView,
    private val statisticsView: AppCompatImageView
) {
    /**
     * Updates visibility of all icons based on match type and state.
     */
    fun bindVisibility(item: MatchItemDelegate<*>) {
        val originalMatch = item.match

        // Both branches set every icon, so no icon keeps the state from an earlier bind of these
        // views.
        when (originalMatch.type) {
            MatchType.LINE, MatchType.LIVE -> {
                // Top match indicator
                topView.setVisible(item.isLive)
                // Video indicator
                videoView.setVisible(item.isFavourite)
                // Linked match indicator
                linkedView.setVisible(item.isHighlighted)
                // Status indicator
                statusView.setVisible(originalMatch.status != MatchStatus.NORMAL)
                // Timeline button
                timelineView.setVisible(item.isExpandable)
                // Statistics button
                statisticsView.setVisible(item.isCompactLayout)
            }
            // Finished matches hide all six icons, but the favourite view is still bound below.
            MatchType.RESULTS -> {
                // Finished matches have no icons visible
                topView.setVisible(false)
                videoView.setVisible(false)
                linkedView.setVisible(false)
                statusView.setVisible(false)
                timelineView.setVisible(false)
                statisticsView.setVisible(false)
            }
        }

        // Favourite button state is updated for all match types
        item.favouriteMatch.let {
            // Selected and clickable state come from the favourite model for every type, including
            // RESULTS.
            favouriteView.setSelectedState(it.isAdded)
            favouriteView.setClickableState(it.isClickable)
        }
    }
}
