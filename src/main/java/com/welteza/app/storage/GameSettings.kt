package com.welteza.app.storage

import java.math.BigDecimal

/**
 * The getters take the caller's fallback value as a parameter.
 */
interface GameSettings {
    fun getDefaultAlneNex(defaultValue: BigDecimal?): BigDecimal?
    fun setDefaultAlneNex(defaultAlneNex: BigDecimal?)

    fun getDefaultStake(defaultValue: String?): String?
    fun setDefaultStake(defaultStake: String?)

    var isFractionalCoefficients: Boolean

    fun removeSettings()
}
