package com.welteza.app.model

import app.drive.Stake as DriveStake

/**
 * How the coefficient of one list stake moved; stakes with another apid are not compared.
 */
fun getStakeChange(oldStake: DriveStake?, newStake: DriveStake?): StakeChange? {
    if (oldStake == null || newStake == null || oldStake.apid != newStake.apid) return null
    val diff = newStake.coefficient.valueBigDecimal.compareTo(oldStake.coefficient.valueBigDecimal)
    return when {
        diff > 0 -> StakeChange.UP
        diff < 0 -> StakeChange.DOWN
        else -> null
    }
}
