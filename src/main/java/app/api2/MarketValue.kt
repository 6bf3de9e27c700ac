/*
 * Holds a value both as text and as a BigDecimal, plus a liveness flag and a marketData string,
 * and is Serializable. Nothing ties the text to valueBd, so they can disagree. equals and hashCode
 * use all four fields.
 */
package app.api2

import java.io.Serializable
import java.math.BigDecimal

class MarketValue(value: String, valueBd: BigDecimal, marketData: String, isLive: Boolean) : Serializable {
    val value = value
    val isLive = isLive
    val valueBd = valueBd
    val marketData = marketData

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarketValue) return false

        if (value != other.value) return false
        if (isLive != other.isLive) return false
        // BigDecimal.equals also compares scale, so valueBd 1.0 and 1.00 make two objects unequal,
        // even if value matches.
        if (valueBd != other.valueBd) return false
        if (marketData != other.marketData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + isLive.hashCode()
        result = 31 * result + valueBd.hashCode()
        result = 31 * result + marketData.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToRemove(value=$value, isLive=$isLive, valueBd=$valueBd, marketData=$marketData)"
    }
}
