/*
 * Defines the fixed set of history tabs, each pairing a request type, a tab icon and a string key.
 */
package com.welteza.app.ui.historyFlow

import androidx.annotation.DrawableRes
import com.welteza.app.kz.R
import app.drive.HistoryPageRequest

object HistoryPages {

    data class Page(
        val type: HistoryPageRequest,
        @DrawableRes val iconResId: Int,
        val historyType: String
    )

    /**
     * List order sets the tab order and is the position both the pager and the tab icons index by;
     * four entries give four tabs.
     */
    val PAGES = listOf(
        Page(HistoryPageRequest.ALL, R.drawable.ic_history_all, "history_all"),
        Page(HistoryPageRequest.WON, R.drawable.ic_history_won, "history_won"),
        Page(HistoryPageRequest.LOST, R.drawable.ic_history_lost, "history_lost"),
        Page(HistoryPageRequest.UNPLAYED, R.drawable.ic_history_unplayed, "history_unplayed")
    )
}
