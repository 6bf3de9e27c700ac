package app.payments

import app.contracts.LanguageStorage
import com.welteza.app.kz.R
import com.welteza.app.model.AvailabilityCondition
import com.welteza.app.model.BasePayment
import com.welteza.app.model.OpeningFormat
import com.welteza.app.model.PaymentAppInfo
import com.welteza.app.model.PaymentDirection
import com.welteza.app.model.User
import com.welteza.app.model.WebDisplayType
import com.welteza.app.model.getLanguageText
import com.welteza.app.model.navCmd.DepositWebNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.WithdrawalWebNavCmd
import com.welteza.app.model.textWrapper.MultiTextWrapper
import com.welteza.app.model.textWrapper.StringText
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

    /** Shown while the payment's image loads, and when it has none: its direction's icon. */
    val imageResId: Int
        get() = when (paymentDirection) {
            PaymentDirection.DEPOSIT -> R.drawable.ic_deposit_money
            PaymentDirection.WITHDRAWAL -> R.drawable.ic_withdraw_money
        }

    /**
     * The limits line, "Min X Max Y" in the user's currency; a missing limit is left out, and with
     * neither the text is empty.
     */
    fun getLimitsText(user: User?, languageStorage: LanguageStorage): TextWrapper {
        val minText = getMinAmountMoneyText(user, true)?.let {
            MultiTextWrapper(textWrappers = listOf(R.string.payment_limit_min.toTextWrapper(), it.toTextWrapper()))
        }
        val maxText = getMaxAmountMoneyText(user, true)?.let {
            MultiTextWrapper(textWrappers = listOf(R.string.payment_limit_max.toTextWrapper(), it.toTextWrapper()))
        }
        return MultiTextWrapper(separator = StringText("  "), textWrappers = listOfNotNull(minText, maxText))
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
