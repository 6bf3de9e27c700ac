/*
 * Immutable snapshot of everything the tabbed screen renders. The view model changes it only by
 * copy() or full replacement and posts each new instance.
 */
package com.welteza.app.ui.euroDriveFlow

import com.welteza.app.model.EuroDriveHeaderTab
import com.welteza.app.model.EuroDriveTab
import com.welteza.app.uiCore.listCore.FlexiblePageItem

data class EuroDriveTabsViewState(
    val pageItem: FlexiblePageItem,
    val weekNumber: Int,
    val isSubtitleVisible: Boolean,
    val isHeaderVisible: Boolean,
    val isTabBarVisible: Boolean,
    val curTab: EuroDriveTab,
    val headerTab: EuroDriveHeaderTab,
    val isWeekSelectionClickable: Boolean
)
