/*
 * View state for the balance list: its visibility, its expansion, the balances offered and the
 * selected one.
 */
package com.welteza.app.ui.common.component.betController.viewState

import com.welteza.app.model.Balance
import java.io.Serializable

data class BalanceContentViewState(
    val visible: Boolean,
    val expanded: Boolean,
    val balances: List<Balance>,
    val selectedBalance: Balance,
) : Serializable
