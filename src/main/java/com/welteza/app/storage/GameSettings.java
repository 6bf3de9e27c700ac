package com.welteza.app.storage;

import java.math.BigDecimal;

/**
 * The getters take the caller's fallback value as a parameter.
 */
public interface GameSettings {
    BigDecimal getDefaultBetStep(BigDecimal defaultValue);
    void setDefaultBetStep(BigDecimal defaultBetStep);

    String getDefaultStake(String defaultValue);
    void setDefaultStake(String defaultStake);

    boolean isFractionalCoefficients();
    void setFractionalCoefficients(boolean value);

    void removeSettings();
}
