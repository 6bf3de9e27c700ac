/*
 * Models a divider row with no data, inflated from item_secret_divider and bound by
 * SecretDividerVH; it overrides neither comparison method.
 */
package com.welteza.app.ui.secretFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.secretFlow.viewHolder.SecretDividerVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class SecretDividerItem : FlexibleItem() {

    override val layoutResId: Int = R.layout.item_secret_divider

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = SecretDividerVH(view)
}
