/*
 * Bundles the strategy for a changed coefficient with an enabled flag and the accept and refuse
 * button models.
 */
package app.ui.player

import com.welteza.app.model.StrategyOfChangedCoefficient

data class CoefficientChangedViewState(
    val strategy: StrategyOfChangedCoefficient,
    val isEnabled: Boolean,
    val acceptButton: LoadingButtonModel,
    val refuseButton: LoadingButtonModel
)
