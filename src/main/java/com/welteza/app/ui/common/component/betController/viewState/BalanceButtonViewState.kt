/*
 * View state for the balance button: whether it shows, whether it is expanded, and the selected
 * balance.
 */
package com.welteza.app.ui.common.component.betController.viewState

import com.welteza.app.model.Balance
import java.io.Serializable

data class BalanceButtonViewState(
    val visible: Boolean,
    val contentExpanded: Boolean,
    val selectedBalance: Balance,
) : Serializable
