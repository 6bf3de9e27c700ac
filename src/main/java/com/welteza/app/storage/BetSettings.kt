package com.welteza.app.storage

import com.welteza.app.model.StrategyOfChangedCoefficient

interface BetSettings {
    var strategyOfChangedCoefficient: StrategyOfChangedCoefficient

    var isChangeableTotalsAndOdds: Boolean

    /**
     * In BetSettingsImpl this clears stored values, but current property values stay in memory.
     */
    fun removeSettings()
}
