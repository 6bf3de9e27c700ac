/*
 * List item with no data, bound to the load layout through PaymentLoadVH. It leaves identity and
 * content comparison to FlexibleItem.
 */
package com.welteza.app.ui.paymentFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.paymentFlow.viewHolder.PaymentLoadVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class PaymentLoadItem : FlexibleItem() {

    override val layoutResId: Int = R.layout.item_payment_load

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return PaymentLoadVH(view)
    }
}
