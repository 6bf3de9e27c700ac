/*
 * Holds fixed Long identifiers for the loading, web view and timer header items.
 */
package com.welteza.app.ui.euroDriveFlow.pageItem

object PageItemIds {

    const val EURO_DRIVE_HEADER_LOADING = 1L
    const val EURO_DRIVE_HEADER_WEB_VIEW = 2L
    const val EURO_DRIVE_HEADER_TIMER = 3L

}
