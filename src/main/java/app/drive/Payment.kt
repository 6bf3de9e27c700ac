/*
 * Describes a payment option by id, link, name, direction and description; the image URL and both
 * amount limits may be null.
 */
package app.drive

import com.welteza.app.model.PaymentDirection

import java.io.Serializable
import java.math.BigDecimal

data class Payment(
    val id: String,
    val url: String,
    val name: String,
    val imageUrl: String?,
    val minAmount: BigDecimal?,
    val maxAmount: BigDecimal?,
    val direction: PaymentDirection,
    val description: String
): Serializable
