/*
 * Holds two settings, an auto-accept boolean and a StrategyOfChangedCoefficient. Each is mirrored
 * between a preference key and a MutableStateFlow exposed through the interface. Setters ignore
 * unchanged values and write the preference before updating the flow.
 */
package app.storage

import android.content.SharedPreferences
import app.common.util.putBooleanPref
import app.common.util.putStringPref
import com.welteza.app.model.StrategyOfChangedCoefficient
import kotlinx.coroutines.flow.MutableStateFlow

class ChangeableCoefficientStorage(
    private val preferences: SharedPreferences
) : app.contracts.CoefficientChangeSettings {

    private val changeableTotalsAndOdds = MutableStateFlow(
        preferences.getBoolean(CHANGEABLE_TOTALS_AND_ODDS_KEY, false)
    )

    /**
     * This is the same instance as changeableTotalsAndOdds. Assigning to it directly changes the
     * value without storing it, whereas setAutoAcceptEnabled does both.
     */
    override val autoAcceptFlow: MutableStateFlow<Boolean> =
        changeableTotalsAndOdds

    private val coefficientStrategy = MutableStateFlow(
        preferences.getString(STRATEGY_OF_CHANGED_COEFFICIENT_KEY, null)
            .run {
                StrategyOfChangedCoefficient.ofString(this)
                    ?: StrategyOfChangedCoefficient.NONE
            }
    )

    override val coefficientFlow: MutableStateFlow<StrategyOfChangedCoefficient> =
        coefficientStrategy

    override fun isAutoAcceptEnabled(): Boolean = changeableTotalsAndOdds.value

    override fun setAutoAcceptEnabled(isEnabled: Boolean) {
        if (changeableTotalsAndOdds.value == isEnabled) return
        preferences.putBooleanPref(CHANGEABLE_TOTALS_AND_ODDS_KEY, isEnabled)
        changeableTotalsAndOdds.value = isEnabled
    }

    override fun getCoefficientStrategy(): StrategyOfChangedCoefficient {
        return coefficientStrategy.value
    }

    override fun setCoefficientStrategy(value: StrategyOfChangedCoefficient) {
        if (coefficientStrategy.value == value) return

        preferences.putStringPref(STRATEGY_OF_CHANGED_COEFFICIENT_KEY, value.name)
        coefficientStrategy.value = value
    }
    companion object {
        private const val CHANGEABLE_TOTALS_AND_ODDS_KEY = "changeable_totals_and_odds_key"
        private const val STRATEGY_OF_CHANGED_COEFFICIENT_KEY = "strategy_of_changed_coefficient"
    }
}
