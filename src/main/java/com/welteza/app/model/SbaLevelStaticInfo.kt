/*
 * Holds the fixed description of one level: its flags, name and number, freebet count and value, a
 * start and end bet amount, and optional cashback figures. kotlinx serialization reads and writes
 * it, passing each BigDecimal through BigDecimalSerializer, and it also implements
 * java.io.Serializable. Equality, hashing and the text form are written by hand and all cover the
 * same eleven properties, so equal objects hash alike.
 */
package com.welteza.app.model

import app.util2.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 * A plain class, not a data class, so it has no copy or component functions; the three overrides
 * below give it value semantics.
 */
@Serializable
class SbaLevelStaticInfo(
    val isVip: Boolean,
    val isLast: Boolean,
    val isFirst: Boolean,
    val levelName: String,
    val levelNumber: Int,
    val freebetCount: Int,
    @Serializable(BigDecimalSerializer::class)
    val freebetValue: BigDecimal,
    @Serializable(BigDecimalSerializer::class)
    val endBetsAmount: BigDecimal,
    @Serializable(BigDecimalSerializer::class)
    val startBetsAmount: BigDecimal,
    @Serializable(BigDecimalSerializer::class)
    val cashBackInPercent: BigDecimal?,
    @Serializable(BigDecimalSerializer::class)
    val cashBackMaxInMoney: BigDecimal?,
) : java.io.Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbaLevelStaticInfo) return false

        if (isVip != other.isVip) return false
        if (isLast != other.isLast) return false
        if (isFirst != other.isFirst) return false
        if (levelName != other.levelName) return false
        if (levelNumber != other.levelNumber) return false
        if (freebetCount != other.freebetCount) return false
        // BigDecimal equality counts scale, so a freebetValue of 1.0 differs from 1.00 here; the
        // same holds for the other amounts.
        if (freebetValue != other.freebetValue) return false
        if (endBetsAmount != other.endBetsAmount) return false
        if (startBetsAmount != other.startBetsAmount) return false
        if (cashBackInPercent != other.cashBackInPercent) return false
        if (cashBackMaxInMoney != other.cashBackMaxInMoney) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isVip.hashCode()
        result = 31 * result + isLast.hashCode()
        result = 31 * result + isFirst.hashCode()
        result = 31 * result + levelName.hashCode()
        // Int properties are added as they are; the multiply-and-add wraps silently on overflow.
        result = 31 * result + levelNumber
        result = 31 * result + freebetCount
        result = 31 * result + freebetValue.hashCode()
        result = 31 * result + endBetsAmount.hashCode()
        result = 31 * result + startBetsAmount.hashCode()
        // A null cashback value contributes 0, which agrees with equals treating two nulls as
        // equal.
        result = 31 * result + (cashBackInPercent?.hashCode() ?: 0)
        result = 31 * result + (cashBackMaxInMoney?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SbaLevelStaticInfo(isVip=$isVip, isLast=$isLast, isFirst=$isFirst, levelName=$levelName, levelNumber=$levelNumber, freebetCount=$freebetCount, freebetValue=$freebetValue, endBetsAmount=$endBetsAmount, startBetsAmount=$startBetsAmount, cashBackInPercent=$cashBackInPercent, cashBackMaxInMoney=$cashBackMaxInMoney)"
    }
}
