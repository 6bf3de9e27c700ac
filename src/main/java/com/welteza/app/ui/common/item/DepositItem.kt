/*
 * Declares a list row with no state that inflates the bet controller deposit layout and binds it
 * through DepositVH, keeping the base comparisons.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.common.viewHolder.DepositVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class DepositItem : FlexibleItem() {

    override val layoutResId get(): Int {
        return R.layout.item_bet_controller_deposit
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return DepositVH(view)
    }

}
