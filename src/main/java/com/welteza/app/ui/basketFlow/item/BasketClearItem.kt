/*
 * A list row without data that inflates the clear-basket layout and leaves all binding to
 * BasketClearVH.
 */
package com.welteza.app.ui.basketFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.basketFlow.viewHolder.BasketClearVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class BasketClearItem() : FlexibleItem() {

    override val layoutResId get(): Int = R.layout.item_basket_clear

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = BasketClearVH(view)
}
