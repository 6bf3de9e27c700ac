package com.welteza.app.ui.common.event

import com.welteza.app.uiCore.listCore.FlexibleCallback

/**
 * List callback for generic rows that passes through untyped, nullable data.
 */
interface ListSimpleClick : FlexibleCallback {
    fun simpleItemClicked(data: Any?)
}
