package com.welteza.app.ui.basketFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.CoefficientValue
import com.welteza.app.ui.basketFlow.viewHolder.ExpressBonusCoefficientVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

/**
 * A list row showing one express-bonus coefficient value, bound by ExpressBonusCoefficientVH.
 */
class ExpressBonusCoefficientItem(val value: CoefficientValue) : FlexibleItem() {

    override val layoutResId get(): Int = R.layout.item_basket_express_bonus

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = ExpressBonusCoefficientVH(view)

    /**
     * Any two instances count as the same row, so a new value updates the existing row instead of
     * inserting a new one.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is ExpressBonusCoefficientItem) return false

        return true
    }

    /**
     * The row is rebound only when the coefficient value differs.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is ExpressBonusCoefficientItem) return false

        return otherItem.value == value
    }
}
