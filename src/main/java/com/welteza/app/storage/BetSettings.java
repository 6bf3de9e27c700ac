package com.welteza.app.storage;

import com.welteza.app.model.StrategyOfChangedCoefficient;

public interface BetSettings {
    StrategyOfChangedCoefficient getStrategyOfChangedCoefficient();
    void setStrategyOfChangedCoefficient(StrategyOfChangedCoefficient value);

    boolean isChangeableTotalsAndOdds();
    void setChangeableTotalsAndOdds(boolean value);

    /**
     * In BetSettingsImpl this clears stored values, but current property values stay in memory.
     */
    void removeSettings();
}
