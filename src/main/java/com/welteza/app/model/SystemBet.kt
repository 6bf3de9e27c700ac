package com.welteza.app.model

import java.io.Serializable
import java.math.BigDecimal

class SystemBet(
    val items: List<Item>,
    val maxBet: BigDecimal?
): Serializable {
    class Item(
        val k: Int,
        val n: Int,
        val id: String,
        val combinations: Int
    ): Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false

            if (k != other.k) return false
            if (n != other.n) return false
            if (id != other.id) return false
            if (combinations != other.combinations) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses a 31-multiplier hash over the same four fields that equals compares.
            var result = k
            result = 31 * result + n
            result = 31 * result + id.hashCode()
            result = 31 * result + combinations.hashCode()
            return result
        }

        override fun toString(): String {
            return "Item(k=$k, n=$n, id=$id, combinations=$combinations)"
        }
    }

    /**
     * items is compared as a List, so the same Items in a different order are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemBet) return false

        if (items != other.items) return false
        // BigDecimal.equals also compares scale, so a maxBet of 1.0 and one of 1.00 are unequal.
        if (maxBet != other.maxBet) return false

        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        // A null maxBet hashes as 0.
        result = 31 * result + (maxBet?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "System2(items=$items, maxBet=$maxBet)"
    }
}
