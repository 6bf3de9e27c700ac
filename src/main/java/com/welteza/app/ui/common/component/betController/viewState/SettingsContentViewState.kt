/*
 * Holds the serializable display state of a settings section: visibility, expansion, the chosen
 * coefficient strategy and a totals-and-odds flag.
 */
package com.welteza.app.ui.common.component.betController.viewState

import com.welteza.app.model.StrategyOfChangedCoefficient

import java.io.Serializable

data class SettingsContentViewState(
    val visible: Boolean,
    val expanded: Boolean,
    val strategy: StrategyOfChangedCoefficient,
    val isChangeableTotalsAndOdds: Boolean,
) : Serializable
