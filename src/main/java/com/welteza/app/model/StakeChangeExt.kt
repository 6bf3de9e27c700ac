package com.welteza.app.model

/**
 * How a coefficient moved between two values; null when either is missing or it did not move.
 */
fun getStakeChange(oldVal: CoefficientValue?, newVal: CoefficientValue?): StakeChange? {
    if (oldVal == null || newVal == null) return null
    val diff = newVal.originalValue().compareTo(oldVal.originalValue())
    return when {
        diff > 0 -> StakeChange.UP
        diff < 0 -> StakeChange.DOWN
        else -> null
    }
}

/**
 * How the coefficient of one stake moved; stakes with another apid are not compared.
 */
fun getStakeChange(oldStake: Stake?, newStake: Stake?): StakeChange? {
    if (oldStake == null || newStake == null || oldStake.apid != newStake.apid) return null
    val diff = newStake.originalValue().compareTo(oldStake.originalValue())
    return when {
        diff > 0 -> StakeChange.UP
        diff < 0 -> StakeChange.DOWN
        else -> null
    }
}

@JvmName("getStakeChangeOf")
fun Stake.getStakeChange(newStake: Stake?): StakeChange? = getStakeChange(this, newStake)
