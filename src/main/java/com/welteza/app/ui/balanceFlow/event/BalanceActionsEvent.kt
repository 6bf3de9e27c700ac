/*
 * Declares the callback that list items use to hand a navigation command back to their host.
 */
package com.welteza.app.ui.balanceFlow.event

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.uiCore.listCore.FlexibleCallback

interface BalanceActionsEvent : FlexibleCallback {

    fun invokeBalanceNavCmd(navCmd: NavCmd)
}
