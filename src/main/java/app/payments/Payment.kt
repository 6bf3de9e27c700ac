package app.payments

import com.welteza.app.model.AvailabilityCondition
import com.welteza.app.model.BasePayment
import com.welteza.app.model.PaymentAppInfo
import com.welteza.app.model.PaymentDirection
import com.welteza.app.model.WebDisplayType
import java.io.Serializable
import java.math.BigDecimal

/**
 * One payment method as the payments list shows it: the remote settings entry merged with the
 * server's method. Limits are in the user's currency; a null limit is no limit.
 */
data class Payment(
    val order: Int,
    val paymentId: String,
    override val minAmount: BigDecimal?,
    override val maxAmount: BigDecimal?,
    override val descriptionMap: Map<String, String>?,
    val webDisplayType: WebDisplayType,
    val paymentDirection: PaymentDirection,
    val isLimitExhausted: Boolean,
    override val imageUrlDark: String?,
    override val imageUrlLight: String?,
    val isFavoritePayment: Boolean,
    val nameMap: Map<String, String>?,
    val isEnabled: Boolean,
    val conditions: AvailabilityCondition,
    val paymentUrl: String,
    val paymentAppInfoList: List<PaymentAppInfo>?,
) : BasePayment(), Serializable
