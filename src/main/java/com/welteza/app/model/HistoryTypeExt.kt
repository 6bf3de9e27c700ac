/*
 * Maps each history page request to a screen name.
 */
package com.welteza.app.model

import app.drive.HistoryPageRequest

fun HistoryPageRequest.getScreen(): Screen {
    // There is no else branch, so a new request value fails to compile until it is mapped here.
    return when (this) {
        HistoryPageRequest.ALL -> Screen("history_all")
        HistoryPageRequest.WON -> Screen("history_won")
        HistoryPageRequest.LOST -> Screen("history_lost")
        HistoryPageRequest.UNPLAYED -> Screen("history_unplayed")
    }
}
