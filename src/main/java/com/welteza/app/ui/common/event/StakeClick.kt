package com.welteza.app.ui.common.event

import com.welteza.app.model.OrdinarBundle
import com.welteza.app.uiCore.listCore.FlexibleCallback

/**
 * List callback that receives the OrdinarBundle behind a clicked stake.
 */
interface StakeClick : FlexibleCallback {
    fun stakeClicked(ordinarBundle: OrdinarBundle)
}
