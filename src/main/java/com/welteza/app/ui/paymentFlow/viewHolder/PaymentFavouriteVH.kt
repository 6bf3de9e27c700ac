/*
 * Shows one favourite payment in a list row and reports taps on it. Each bind stores the payment,
 * and the callback when it is a PaymentClick, in fields. The click listener set once in init reads
 * those fields at tap time, so a recycled row reports the payment it was last bound to. Filling
 * the views is handed to the payment together with this holder and the app environment.
 */
package com.welteza.app.ui.paymentFlow.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.Payment
import com.welteza.app.ui.paymentFlow.event.PaymentClick
import com.welteza.app.ui.paymentFlow.item.PaymentFavouriteItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PaymentFavouriteVH(
    view: View,
) : FlexibleViewHolder<PaymentFavouriteItem>(view), KoinComponent {

    /**
     * Resolved lazily through Koin on first access, which happens at bind time.
     */
    private val olimpAppEnvironment: OlimpAppEnvironment by inject()

    val paymentTitleTextView: TextView = view.findViewById(R.id.item_payment_favourite_title_text_view)

    val paymentDescriptionTextView: TextView = view.findViewById(R.id.item_payment_favourite_description_text_view)

    val paymentImageView: ImageView = view.findViewById(R.id.item_payment_favourite_image_view)

    private var payment: Payment? = null
    private var paymentClick: PaymentClick? = null

    init {
        itemView.setDebounceOnClickListener {
            // A tap before any bind finds payment null and does nothing.
            val p = payment ?: return@setDebounceOnClickListener
            paymentClick?.paymentClicked(p)
        }
    }

    override fun onBindViewHolder(
        item: PaymentFavouriteItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>,
    ) {
        // A payload of the same item type takes precedence over the bound item
        val paymentFavouriteItem: PaymentFavouriteItem =
            payloads[getDefaultPayloadKey(PaymentFavouriteItem::class)] as? PaymentFavouriteItem
                ?: item

        payment = paymentFavouriteItem.payment
        // A callback that is not a PaymentClick sets this to null, so later taps are dropped.
        paymentClick = callback as? PaymentClick

        // Uses the payload item's payment when there is one, so a partial update rebinds the views
        // with the new data.
        paymentFavouriteItem.payment.bindPaymentFavouriteVH(this, olimpAppEnvironment)
    }
}
