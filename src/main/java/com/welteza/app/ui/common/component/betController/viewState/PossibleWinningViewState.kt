/*
 * A label and a value text, shown for either a possible winning or a bet limit.
 */
package com.welteza.app.ui.common.component.betController.viewState

import java.io.Serializable

data class PossibleWinningViewState(
    val labelText: String,
    val valueText: String,
) : Serializable
