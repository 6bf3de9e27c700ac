package app.contracts

import com.welteza.app.model.StrategyOfChangedCoefficient
import kotlinx.coroutines.flow.MutableStateFlow as u0_2

/**
 * Strategy and auto-accept are set separately, and each has its own flow for observers.
 */
interface CoefficientChangeSettings {
    fun getCoefficientStrategy(): StrategyOfChangedCoefficient
    fun setCoefficientStrategy(strategy: StrategyOfChangedCoefficient)
    fun setAutoAcceptEnabled(isEnabled: Boolean)
    fun isAutoAcceptEnabled(): Boolean
    fun isFastBetEnabled(): Boolean = isAutoAcceptEnabled()
    val coefficientFlow: u0_2<StrategyOfChangedCoefficient>
    val autoAcceptFlow: u0_2<Boolean>
}
