/*
 * Models a bonus as either a locally created one with creation and expiry times or a server-issued
 * one with eligibility limits, serializable through both kotlinx and Java serialization. Any bonus
 * builds a rules-screen navigation command from its id and title.
 */
package com.welteza.app.model

import com.welteza.app.model.navCmd.BonusInfoDialogNavCmd
import com.welteza.app.model.navCmd.BonusInfoNavCmd
import com.welteza.app.model.navCmd.NavCmd
import app.drive.BonusAllowed
import app.drive.Coefficient
import app.util2.BigDecimalSerializer
import kotlinx.serialization.Serializable
import java.math.BigDecimal

@Serializable
sealed class Bonus : java.io.Serializable {
    abstract val bonusId: Int
    abstract val title: String
    /**
     * Both subclasses store this through BigDecimalSerializer, as kotlinx has no built-in
     * BigDecimal serializer.
     */
    abstract val value: BigDecimal

    fun createBonusRulesNavCmd(): NavCmd = BonusInfoNavCmd(
        id = bonusId,
        title = title,
    )

    @Serializable
    data class LocalBonus(
        override val bonusId: Int,
        override val title: String,
        @Serializable(BigDecimalSerializer::class) override val value: BigDecimal,
        val createdAtMs: Long,
        val expiredAtMs: Long,
    ) : Bonus()

    /**
     * uniqueBonusId below is a Long sum, e.g. id 7 with no accrual date gives 7.
     */
    @Serializable
    data class ServerBonus(
        override val bonusId: Int,
        override val title: String,
        @Serializable(BigDecimalSerializer::class) override val value: BigDecimal,
        val allowed: BonusAllowed,
        val accrualDateMs: Long?,
        val minCoefficient: Coefficient,
        val minAmountOutcomes: Int,
        val availabilityPeriod: BonusAvailabilityPeriod,
    ) : Bonus() {

        // Optional in serialized form; defaults to the bonus id plus the accrual date
        val uniqueBonusId = bonusId + (accrualDateMs ?: 0)

        fun createBonusInfoNavCmd(): NavCmd {
            // Hands over the whole instance, so the dialog receives every eligibility field rather
            // than only id and title.
            return BonusInfoDialogNavCmd(serverBonus = this)
        }
    }
}
