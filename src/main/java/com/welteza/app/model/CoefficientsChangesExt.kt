/*
 * Works out which way a coefficient moved. applyData folds a newly received coefficient into the
 * previous change record for the same id, while the two calculateChangeDirection functions compare
 * two Stake snapshots directly. All three use BigDecimal ordering for UP and DOWN and differ only
 * in how missing or mismatched input is reported.
 */
package com.welteza.app.model

import app.drive.Coefficient
import app.drive.Stake

/**
 * The receiver may be null; a null receiver or a different id starts a fresh NOTHING record. An
 * equal coefficient returns the receiver, so its last UP or DOWN persists. Example: current 1.50
 * and new 1.75 gives UP with previous 1.50, and receiving 1.75 again returns that same UP record.
 */
fun CoefficientsChanges?.applyData(id: String, coefficient: Coefficient): CoefficientsChanges {
    if (this == null) {
        return CoefficientsChanges.nothingChanged(id, coefficient)
    }

    if (this.id != id) {
        return CoefficientsChanges.nothingChanged(id, coefficient)
    }

    if (this.currentCoefficient == coefficient) {
        return this
    }

    // coefficient > this.currentCoefficient.value
    if (coefficient.valueBigDecimal > this.currentCoefficient.valueBigDecimal) {
        return CoefficientsChanges(
            id = id,
            changeDirection = ChangeDirection.UP,
            currentCoefficient = coefficient,
            previousCoefficient = this.currentCoefficient,
        )
    }

    // coefficient < this.currentCoefficient.value
    if (coefficient.valueBigDecimal < this.currentCoefficient.valueBigDecimal) {
        return CoefficientsChanges(
            id = id,
            changeDirection = ChangeDirection.DOWN,
            currentCoefficient = coefficient,
            previousCoefficient = this.currentCoefficient,
        )
    }

    // Reached when the coefficients are not equal but their values compare equal, such as a
    // scale-only difference. The record is kept, including its old currentCoefficient object.
    return this
}

/** Returns null if either stake is null or the coefficients differ only in scale */
fun calculateChangeDirection(oldStake: Stake?, newStake: Stake?): ChangeDirection? {
    return when {
        oldStake == null -> null
        newStake == null -> null
        oldStake.apid != newStake.apid -> ChangeDirection.NOTHING
        newStake.coefficient.valueBigDecimal == oldStake.coefficient.valueBigDecimal -> ChangeDirection.NOTHING
        newStake.coefficient.valueBigDecimal > oldStake.coefficient.valueBigDecimal -> ChangeDirection.UP
        newStake.coefficient.valueBigDecimal < oldStake.coefficient.valueBigDecimal -> ChangeDirection.DOWN
        else -> null
    }
}

/** Like calculateChangeDirection, but returns NOTHING instead of null */
fun calculateChangeDirection2(oldStake: Stake?, newStake: Stake?): ChangeDirection {
    return when {
        oldStake == null -> ChangeDirection.NOTHING
        newStake == null -> ChangeDirection.NOTHING
        oldStake.apid != newStake.apid -> ChangeDirection.NOTHING
        newStake.coefficient.valueBigDecimal == oldStake.coefficient.valueBigDecimal -> ChangeDirection.NOTHING
        newStake.coefficient.valueBigDecimal > oldStake.coefficient.valueBigDecimal -> ChangeDirection.UP
        newStake.coefficient.valueBigDecimal < oldStake.coefficient.valueBigDecimal -> ChangeDirection.DOWN
        else -> ChangeDirection.NOTHING
    }
}
