package app.payments

import app.contracts.LanguageStorage
import com.welteza.app.model.AvailabilityCondition
import com.welteza.app.model.BasePayment
import com.welteza.app.model.OpeningFormat
import com.welteza.app.model.PaymentAppInfo
import com.welteza.app.model.PaymentDirection
import com.welteza.app.model.WebDisplayType
import com.welteza.app.model.getLanguageText
import com.welteza.app.model.navCmd.DepositWebNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.WithdrawalWebNavCmd
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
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
) : BasePayment(), Serializable {

    /** The address the payment page is opened at. */
    val finalPaymentUrl: String get() = paymentUrl

    /**
     * The name in the app's language; with no name for it the text is empty.
     */
    fun getPaymentName(languageSettings: LanguageStorage): TextWrapper {
        return nameMap.getLanguageText(languageSettings.language).toTextWrapper()
    }

    /**
     * The web page of this payment, for its direction, opened as the link asks.
     */
    fun createNavCmd(openingFormat: OpeningFormat): NavCmd {
        return when (paymentDirection) {
            PaymentDirection.DEPOSIT -> DepositWebNavCmd(
                payment = this,
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack
            )
            PaymentDirection.WITHDRAWAL -> WithdrawalWebNavCmd(
                payment = this,
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack
            )
        }
    }
}
