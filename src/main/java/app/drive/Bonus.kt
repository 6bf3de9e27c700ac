/*
 * Holds one bonus record, with optional start and end times in milliseconds, for kotlinx
 * serialization.
 */
package app.drive

import app.util2.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not this Kotlin class name, identifies the type when encoded.
 */
@Serializable
@SerialName("com.work.api.model.Bonus")
data class Bonus(
    val id: Int,

    val title: String,

    @Serializable(BigDecimalSerializer::class)
    val value: BigDecimal,

    val allowed: BonusAllowed,

    val endDateMs: Long?,

    val startDateMs: Long?,

    val minCoefficient: Coefficient,

    val minAmountOutcomes: Int
)
