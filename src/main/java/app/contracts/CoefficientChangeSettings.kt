/*
 * Declares a coefficient strategy and an auto-accept switch, each with a getter, a setter and a
 * mutable flow.
 */
package app.contracts

import com.welteza.app.model.StrategyOfChangedCoefficient
import kotlinx.coroutines.flow.MutableStateFlow

interface CoefficientChangeSettings {
    fun getCoefficientStrategy(): StrategyOfChangedCoefficient
    fun setCoefficientStrategy(strategy: StrategyOfChangedCoefficient)
    fun setAutoAcceptEnabled(isEnabled: Boolean)
    fun isAutoAcceptEnabled(): Boolean
    /**
     * The default returns the auto-accept value, so an implementation that does not override it
     * ties fast bet to auto-accept.
     */
    fun isFastBetEnabled(): Boolean = isAutoAcceptEnabled()
    val coefficientFlow: MutableStateFlow<StrategyOfChangedCoefficient>
    val autoAcceptFlow: MutableStateFlow<Boolean>
}
