/*
 * Holds the serializable display state of a strategy section: whether it shows, the selected
 * coefficient strategy, and models for its refuse and accept buttons.
 */
package com.welteza.app.ui.common.component.betController.viewState

import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.uiCore.widget.LoadingButtonNewModel

import java.io.Serializable

data class StrategyContentViewState(
    val visible: Boolean,
    val strategy: StrategyOfChangedCoefficient,
    val refuseButtonModel: LoadingButtonNewModel,
    val acceptButtonModel: LoadingButtonNewModel,
) : Serializable
