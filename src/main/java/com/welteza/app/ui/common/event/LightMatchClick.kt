package com.welteza.app.ui.common.event

import com.welteza.app.model.BaseMatch
import com.welteza.app.uiCore.listCore.FlexibleCallback

/**
 * List callback that receives the clicked BaseMatch from a light match row.
 */
interface LightMatchClick : FlexibleCallback {
    fun matchClicked(match: BaseMatch)
}
