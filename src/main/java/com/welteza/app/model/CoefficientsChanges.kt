/*
 * Records one coefficient update for an id: the direction the value moved, plus the current and
 * previous coefficient. It implements Serializable, which works only if its field types serialize
 * too.
 */
package com.welteza.app.model

import app.drive.Coefficient
import java.io.Serializable

class CoefficientsChanges(
    val id: String,
    val changeDirection: ChangeDirection,
    val currentCoefficient: Coefficient,
    val previousCoefficient: Coefficient,
) : Serializable {

    companion object {
        /**
         * Starting record for an id. Direction is NOTHING and the same coefficient is both current
         * and previous, so a later applyData has a value to compare against.
         */
        fun nothingChanged(id: String, coefficient: Coefficient): CoefficientsChanges {
            return CoefficientsChanges(
                id,
                ChangeDirection.NOTHING,
                coefficient,
                coefficient,
            )
        }
    }

    /**
     * equals and hashCode use all four fields, so a field added to the constructor must be added
     * to both.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoefficientsChanges) return false

        if (id != other.id) return false
        if (changeDirection != other.changeDirection) return false
        if (currentCoefficient != other.currentCoefficient) return false
        if (previousCoefficient != other.previousCoefficient) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + changeDirection.hashCode()
        result = 31 * result + currentCoefficient.hashCode()
        result = 31 * result + previousCoefficient.hashCode()
        return result
    }

    override fun toString(): String {
        return "CoefficientsChanges(" +
                "id=$id, " +
                "changeDirection=$changeDirection, " +
                "currentCoefficient=$currentCoefficient, " +
                "previousCoefficient=$previousCoefficient" +
                ")"
    }
}
