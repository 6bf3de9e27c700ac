/*
 * List item showing a payment in the favourite layout. For diffing, two items are the same entry
 * when their payment ids match, and unchanged when their payments are equal.
 */
package com.welteza.app.ui.paymentFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.Payment
import com.welteza.app.ui.paymentFlow.viewHolder.PaymentFavouriteVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class PaymentFavouriteItem(
    val payment: Payment,
) : FlexibleItem() {

    override val layoutResId: Int = R.layout.item_payment_favourite

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return PaymentFavouriteVH(view)
    }

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        // Any other item type, including a PaymentItem for the same payment, never matches.
        if (otherItem !is PaymentFavouriteItem) return false

        return otherItem.payment.paymentId == payment.paymentId
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is PaymentFavouriteItem) return false

        return otherItem.payment == payment
    }
}
