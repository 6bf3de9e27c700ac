/*
 * Holds a balance amount with a Long timestamp, serializable through both kotlinx.serialization,
 * via a custom BigDecimal serializer, and java.io.
 */
package app.drive

import app.util2.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name, not this Kotlin class name, identifies the type in serialized form.
 */
@Serializable
@SerialName("com.work.api.model.Balance")
data class Balance(
    @Serializable(with = BigDecimalSerializer::class)
    val value: BigDecimal,
    val timestamp: Long
) : java.io.Serializable
