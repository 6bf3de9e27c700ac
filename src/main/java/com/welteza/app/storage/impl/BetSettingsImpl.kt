package com.welteza.app.storage.impl

import android.content.SharedPreferences

import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.storage.BetSettings

class BetSettingsImpl(private val preferences: SharedPreferences) : BetSettings {

    /**
     * Read once at construction, so later changes made directly to these preferences are not seen
     * by this object.
     */
    private var strategy: StrategyOfChangedCoefficient = StrategyOfChangedCoefficient.createFrom(
        preferences.getBoolean(ANY_COEFF_KEY, false),
        preferences.getBoolean(INCREASED_COEFF_KEY, false),
    )
        set(value) {
            field = value
            // Both flags go in one edit, so they are persisted together rather than one at a time.
            preferences.edit()
                .putBoolean(ANY_COEFF_KEY, field.flagIsAnyCoeff)
                .putBoolean(INCREASED_COEFF_KEY, field.flagIsIncreasedCoeff)
                .apply()
        }

    private var totalsAndOddsChangeable: Boolean = preferences.getBoolean(CHANGEABLE_TOTALS_AND_ODDS_KEY, false)
        set(value) {
            field = value
            preferences.edit()
                .putBoolean(CHANGEABLE_TOTALS_AND_ODDS_KEY, value)
                .apply()
        }

    override fun getStrategyOfChangedCoefficient(): StrategyOfChangedCoefficient = strategy

    override fun setStrategyOfChangedCoefficient(value: StrategyOfChangedCoefficient) {
        strategy = value
    }

    override fun isChangeableTotalsAndOdds(): Boolean = totalsAndOddsChangeable

    override fun setChangeableTotalsAndOdds(value: Boolean) {
        totalsAndOddsChangeable = value
    }

    /**
     * Clears only the persisted keys; the current field values stay until this object is
     * recreated.
     */
    override fun removeSettings() {
        preferences.edit()
            .remove(ANY_COEFF_KEY)
            .remove(INCREASED_COEFF_KEY)
            .remove(CHANGEABLE_TOTALS_AND_ODDS_KEY)
            .apply()
    }

    companion object {
        private const val ANY_COEFF_KEY = "any_coeff_key"
        private const val INCREASED_COEFF_KEY = "increased_coeff_key"
        private const val CHANGEABLE_TOTALS_AND_ODDS_KEY = "changeable_totals_and_odds_key"
    }

}
