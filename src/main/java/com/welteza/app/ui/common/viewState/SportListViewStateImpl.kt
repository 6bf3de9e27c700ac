/*
 * Holds the two lists behind the SportListViewState getters. Each setter replaces its whole list
 * by reference without copying. Until a setter runs, or after dropSportList, both getters return
 * empty lists.
 */
package com.welteza.app.ui.common.viewState

import com.welteza.app.uiCore.listCore.FlexibleItem

class SportListViewStateImpl : SportListViewState {
    // viewState Items
    private var sportListToolbarItems: List<FlexibleItem> = emptyList()
    override val sportListToolbar get() = sportListToolbarItems

    private var sportListPopupWindowItems: List<FlexibleItem> = emptyList()
    override val sportListPopupWindow get() = sportListPopupWindowItems

    // Sport list
    fun newSportListToolbar(list: List<FlexibleItem>) {
        sportListToolbarItems = list
    }

    fun newSportListPopupWindow(list: List<FlexibleItem>) {
        sportListPopupWindowItems = list
    }

    /**
     * Clears both lists together, so neither the toolbar nor the popup keeps items from the
     * previous state.
     */
    fun dropSportList() {
        sportListToolbarItems = emptyList()
        sportListPopupWindowItems = emptyList()
    }
}
