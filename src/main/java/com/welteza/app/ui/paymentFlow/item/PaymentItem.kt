/*
 * List item showing one payment in the standard payment layout, bound through PaymentVH.
 */
package com.welteza.app.ui.paymentFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.Payment
import com.welteza.app.ui.paymentFlow.viewHolder.PaymentVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class PaymentItem(
    val payment: Payment,
) : FlexibleItem() {

    override val layoutResId: Int = R.layout.item_payment

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return PaymentVH(view)
    }

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is PaymentItem) return false

        // Identity uses only paymentId, so an item whose other fields differ still counts as the
        // same entry. isContentTheSame's full equality then decides whether its content changed.
        return otherItem.payment.paymentId == payment.paymentId
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is PaymentItem) return false

        return otherItem.payment == payment
    }
}
