/*
 * Row holder for placeholder load items, adding no fields or binding beyond its base class.
 */
package com.welteza.app.ui.paymentFlow.viewHolder

import android.view.View
import com.welteza.app.ui.paymentFlow.item.PaymentLoadItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class PaymentLoadVH(
    view: View,
) : FlexibleViewHolder<PaymentLoadItem>(view)
