package com.welteza.app.ui.common.event

import com.welteza.app.model.Balance
import com.welteza.app.uiCore.listCore.FlexibleCallback

/**
 * List callback whose single method receives the selected Balance.
 */
interface BalanceClick : FlexibleCallback {
    fun balanceSelected(balance: Balance)
}
