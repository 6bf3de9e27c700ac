package com.welteza.app.ui.common.event

import com.welteza.app.model.BasketSystem
import com.welteza.app.uiCore.listCore.FlexibleCallback

/**
 * List callback that receives the BasketSystem variant the user selects.
 */
interface SystemEvents : FlexibleCallback {
    fun selectSystemVariant(variant: BasketSystem)
}
