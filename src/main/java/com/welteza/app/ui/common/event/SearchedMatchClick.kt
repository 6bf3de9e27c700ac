package com.welteza.app.ui.common.event

import com.welteza.app.model.BaseMatch
import com.welteza.app.uiCore.listCore.FlexibleCallback

/**
 * List callback that receives the BaseMatch chosen from search results.
 */
interface SearchedMatchClick : FlexibleCallback {
    fun searchedMatchClicked(match: BaseMatch)
}
