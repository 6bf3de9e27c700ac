package com.welteza.app.storage.impl

import android.content.SharedPreferences

import com.welteza.app.model.KoinHelper
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.storage.BetSettings

class BetSettingsImpl(private val preferences: SharedPreferences) : BetSettings {

    /**
     * The settings screen's store (CoefficientChangeSettings), which the newer coupon reads too, so
     * the bet dialogs and the basket use what the screen stores and the screen shows what they set.
     */
    private val store get() = KoinHelper.betSettings

    override fun getStrategyOfChangedCoefficient(): StrategyOfChangedCoefficient = store.getCoefficientStrategy()

    override fun setStrategyOfChangedCoefficient(value: StrategyOfChangedCoefficient) {
        store.setCoefficientStrategy(value)
    }

    override fun isChangeableTotalsAndOdds(): Boolean = store.isAutoAcceptEnabled()

    override fun setChangeableTotalsAndOdds(value: Boolean) {
        store.setAutoAcceptEnabled(value)
    }

    /**
     * Clears only the persisted keys; the store's current values stay until it is recreated.
     */
    override fun removeSettings() {
        preferences.edit()
            .remove(ANY_COEFF_KEY)
            .remove(INCREASED_COEFF_KEY)
            .remove(CHANGEABLE_TOTALS_AND_ODDS_KEY)
            .remove(STRATEGY_OF_CHANGED_COEFFICIENT_KEY)
            .apply()
    }

    companion object {
        private const val ANY_COEFF_KEY = "any_coeff_key"
        private const val INCREASED_COEFF_KEY = "increased_coeff_key"
        private const val CHANGEABLE_TOTALS_AND_ODDS_KEY = "changeable_totals_and_odds_key"
        private const val STRATEGY_OF_CHANGED_COEFFICIENT_KEY = "strategy_of_changed_coefficient"
    }

}
