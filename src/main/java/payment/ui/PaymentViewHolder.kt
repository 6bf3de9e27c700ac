/*
 * Binds a payment card and sends footer taps to a selection listener. bindPayloads picks the
 * newest payment from the payload map and stores it with the listener given as payload. It then
 * fills in the name, description, limits and image, and dims the card when the limit is exhausted.
 * The click handler set up in init reads the stored fields at tap time, so it acts on the last
 * bound payment.
 */
package payment.ui

import android.content.res.ColorStateList
import app.binding.StatCardBinding
import app.common.util.applyAlpha
import app.common.util.holderContext
import app.common.util.isEnabled
import app.common.util.resolveColorStateList
import app.common.util.setNullableText
import app.common.util.setOnClickAction
import app.common.util.setTextColorStateList
import app.common.util.setWrappedText
import app.common.util.loadImage
import app.common.util.showOrInvisible
import app.domain.auth.UserSession
import app.payment.listener.PaymentSelectionListener
import app.contracts.LanguageStorage
import com.welteza.app.kz.R
import app.payments.Payment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import paymentItems.PaymentItem
import adapter.ItemKeys
import adapter.ItemViewHolder
import adapter.ListItem
import java.util.HashMap

class PaymentViewHolder(
    binding: StatCardBinding,
) : ItemViewHolder<PaymentItem, StatCardBinding>(binding), KoinComponent {
    //<editor-fold defaultstate="collapsed" desc="vars">
    private val userSession: UserSession by inject()

    private val languageStorage: LanguageStorage by inject()

    /**
     * Resolved on first use from a theme attribute, and used for the limits text of payments whose
     * limit is not exhausted.
     */
    private val grayColorStateList: ColorStateList? by lazy {
        holderContext.resolveColorStateList(R.attr.grayC1)
    }

    /**
     * Resolved lazily from a color resource, and used for the limits text when the limit is
     * exhausted.
     */
    private val redColorStateList: ColorStateList? by lazy {
        holderContext.resolveColorStateList(R.color.accent_red_3)
    }

    private var payment: Payment? = null
    private var listener: PaymentSelectionListener? = null
    //</editor-fold>

    init {
        binding.footerCard.setOnClickAction {
            payment?.let { payment ->
                listener?.let { listener ->
                    if (payment.isLimitExhausted) return@setOnClickAction
                    listener.onPaymentSelected(payment)
                }
            }
        }
    }

    override fun bindPayloads(item: ListItem, payload: Any?, payloads: HashMap<Any, Any>) {
        val oldItem = item as PaymentItem
        val newItem = payloads[ItemKeys.itemKey(oldItem)] as? PaymentItem ?: oldItem
        val newPayment = newItem.payment

        this.payment = newPayment
        // Any payload that is not a PaymentSelectionListener clears the listener, so taps do
        // nothing until a later bind supplies one.
        this.listener = payload as? PaymentSelectionListener

        binding.iconImage.showOrInvisible(condition = newPayment.isFavoritePayment)

        newPayment.getPaymentName(languageStorage).let { paymentName ->
            binding.trendText.setWrappedText(paymentName)
        }
        newPayment.getDescription(languageStorage).let { description ->
            binding.titleText.showOrInvisible(description != null)
            binding.titleText.setNullableText(description)
        }
        newPayment.getLimitsText(userSession.user, languageStorage).unwrap().let { limitsText ->
            binding.valueText.setNullableText(limitsText)
            // Whitespace-only limits text counts as blank, so the view is passed false just as it
            // is for empty text.
            binding.valueText.showOrInvisible(!limitsText.isBlank())
        }

        binding.trendImage.loadImage(newPayment.getImageUrl(), placeholderRes = newPayment.imageResId)

        // With an exhausted limit, the icon, name, image and title get alpha 0.3 and the limits
        // text turns red; otherwise alpha is 1 and the text is gray.
        val alpha = if (newPayment.isLimitExhausted) 0.3f else 1f

        binding.iconImage.applyAlpha(alpha)
        binding.trendText.applyAlpha(alpha)
        binding.trendImage.applyAlpha(alpha)
        binding.titleText.applyAlpha(alpha)
        binding.valueText.setTextColorStateList(
            if (newPayment.isLimitExhausted) redColorStateList else grayColorStateList
        )

        binding.footerCard.isEnabled(condition = !newPayment.isLimitExhausted)
    }
}
