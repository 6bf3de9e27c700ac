/*
 * Models a stake in a market with its coefficient, optional max bet and optional event id, and a
 * companion helper that rebuilds a stake around a new coefficient.
 */
package app.drive

import java.io.Serializable
import java.math.BigDecimal

data class Stake(
    val apid: String,
    val name: StakeName,
    val maxBet: BigDecimal?,
    val stakeId: Long,
    val eventId: String?,
    val marketId: String,
    val marketData: String,
    val coefficient: Coefficient,
    val marketGroupId: String
) : Serializable {
    /**
     * id and apid always return the same value.
     */
    val id: String get() = apid

    companion object {

        /**
         * Passes every field through unchanged except coefficient, the same result as
         * copy(coefficient = coefficient).
         */
        fun copyWithCoefficient(stake: Stake, coefficient: Coefficient) = Stake(
            stake.apid,
            stake.name,
            stake.maxBet,
            stake.stakeId,
            stake.eventId,
            stake.marketId,
            stake.marketData,
            coefficient,
            stake.marketGroupId
        )
    }
}
