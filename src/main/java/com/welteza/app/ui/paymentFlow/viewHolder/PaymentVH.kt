/*
 * Shows one payment in a list row and reports taps through the bound callback. Each bind replaces
 * the stored payment and callback, and the click listener set once in init reads them at tap time,
 * so a recycled row reports its latest payment. Filling the name and image views is handed to the
 * payment along with this holder.
 */
package com.welteza.app.ui.paymentFlow.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.Payment
import com.welteza.app.ui.paymentFlow.event.PaymentClick
import com.welteza.app.ui.paymentFlow.item.PaymentItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PaymentVH(
    view: View,
) : FlexibleViewHolder<PaymentItem>(view), KoinComponent {

    /**
     * Lazily resolved from Koin the first time a bind reads it.
     */
    private val olimpAppEnvironment: OlimpAppEnvironment by inject()

    val paymentNameTextView: TextView = view.findViewById(R.id.item_payment_name_text_view)

    val paymentImageView: ImageView = view.findViewById(R.id.item_payment_image_view)

    private var payment: Payment? = null
    private var paymentClick: PaymentClick? = null

    init {
        itemView.setDebounceOnClickListener {
            // Nothing happens on a tap until a bind has set payment.
            payment?.let {
                paymentClick?.paymentClicked(it)
            }
        }
    }

    override fun onBindViewHolder(
        item: PaymentItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>,
    ) {
        // A payload of the same item type takes precedence over the bound item
        val paymentItem: PaymentItem =
            payloads[getDefaultPayloadKey(PaymentItem::class)] as? PaymentItem
                ?: item

        payment = paymentItem.payment
        // Any other callback type leaves paymentClick null, so taps are silently dropped.
        paymentClick = callback as? PaymentClick

        // Binds from the payload item when present, matching the payment stored above.
        paymentItem.payment.bindPaymentVH(this, olimpAppEnvironment)
    }
}
