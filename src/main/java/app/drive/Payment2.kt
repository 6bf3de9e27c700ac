package app.drive

import com.welteza.app.model.PaymentDirection
import java.io.Serializable
import java.math.BigDecimal

/**
 * A payment method as the server lists it: its id, the form to open, name and image, the amount
 * limits (null when not given) and the direction it serves.
 */
data class Payment2(
    val id: String,
    val formUrl: String,
    val name: String,
    val image: String?,
    val min: BigDecimal?,
    val max: BigDecimal?,
    val direction: PaymentDirection,
    val description: String,
) : Serializable
