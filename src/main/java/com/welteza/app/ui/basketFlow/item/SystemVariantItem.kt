/*
 * A row in the system-variant popup holding one BasketSystem and whether it is selected, bound by
 * SystemVariantVH. Rows match by variant id. Content differs when the variant or the selection
 * flag changes, so toggling the selection rebinds the row instead of reinserting it.
 */
package com.welteza.app.ui.basketFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.BasketSystem
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class SystemVariantItem(
    val item: BasketSystem,
    val selected: Boolean
) : FlexibleItem() {

    override val layoutResId get(): Int = R.layout.item_system_variant_popup

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = SystemVariantVH(view)

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is SystemVariantItem)
            return false

        return otherItem.item.id == item.id
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is SystemVariantItem)
            return false

        return otherItem.item == item
            && otherItem.selected == selected
    }

}
