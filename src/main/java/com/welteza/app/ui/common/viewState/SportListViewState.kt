/*
 * Exposes two read-only FlexibleItem lists: toolbar items and popup-window items.
 */
package com.welteza.app.ui.common.viewState

import com.welteza.app.uiCore.listCore.FlexibleItem

interface SportListViewState {
    val sportListToolbar: List<FlexibleItem>
    val sportListPopupWindow: List<FlexibleItem>
}
