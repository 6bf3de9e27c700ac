/*
 * Holds a read-only snapshot of what a match screen shows, grouping favourite, base content and
 * permitted actions into nested classes; visibility flags are derived once at construction from
 * the constructor values.
 */
package com.welteza.app.ui.welnoRix

import android.graphics.drawable.Drawable
import app.timeline2.HeaderTab
import adapter.PageItem
import com.welteza.app.ui.welnoRix.headerTabFragment.HeaderTabInfoViewState
import com.welteza.app.model.MatchType

class MatchScreenState (
    val actions: Actions,
    val infoText: String,
    val clearComment: String,
    val timeText: String,
    val matchType: MatchType,
    val pageItems: List<PageItem>,
    val favourite: Favourite,
    val baseContent: BaseContent,

    val isStatisticsVisible: Boolean,
    val isVideoAvailable: Boolean,
    val isBetsAvailable: Boolean,

    val headerTabInfoViewState: HeaderTabInfoViewState,
) {
    class Favourite(
        val icon: Drawable?,
        val isSelected: Boolean,
    )

    class BaseContent(
        val contentItem: PageItem?,
        val headerTab: HeaderTab,
    )

    class Actions(
        val canAddFavourite: Boolean,
        val canClear: Boolean,
        val canShare: Boolean,
        val canEdit: Boolean,
        val canNotify: Boolean,
        val canRemove: Boolean,
        val canOpenStatistics: Boolean,
        ) {
        /**
         * Only clear, edit, notify and remove count here, so with just canShare true this is
         * false.
         */
        val isActionsVisible: Boolean = canClear || canEdit || canNotify || canRemove
        val isAnyActionVisible: Boolean = isActionsVisible || canClear || canEdit || canNotify || canRemove
    }

    /**
     * Statistics visibility does not count here; only video or bets availability makes this true.
     */
    val isAnyExtraVisible: Boolean = isVideoAvailable || isBetsAvailable
}
