package com.welteza.app.ui.historyFlow

import androidx.annotation.DrawableRes
import com.welteza.app.kz.R
import com.welteza.app.model.HistoryType

object HistoryPages {

    data class Page(
        val type: HistoryType,
        @DrawableRes val iconResId: Int,
        val historyType: String
    )

    /**
     * List order sets the tab order and pager positions, and historyType is what clearing sends
     * for the current tab.
     */
    val PAGES = listOf(
        Page(HistoryType.ALL, R.drawable.ic_history_all, "history_all"),
        Page(HistoryType.ONLY_WON, R.drawable.ic_history_won, "history_won"),
        Page(HistoryType.ONLY_LOST, R.drawable.ic_history_lost, "history_lost"),
        Page(HistoryType.ONLY_UNPLAYED, R.drawable.ic_history_unplayed, "history_unplayed")
    )
}
