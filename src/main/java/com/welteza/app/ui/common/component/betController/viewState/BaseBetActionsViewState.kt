/*
 * View state for the make-bet and add-to-basket buttons: whether each one is visible, with a
 * loading-button model for each.
 */
package com.welteza.app.ui.common.component.betController.viewState

import com.welteza.app.uiCore.widget.LoadingButtonNewModel
import java.io.Serializable

data class BaseBetActionsViewState(
    val visibleMakeBetButton: Boolean,
    val visibleAddToBasketButton: Boolean,
    val makeBetButtonModel: LoadingButtonNewModel,
    val addToBasketButtonModel: LoadingButtonNewModel,
) : Serializable
