/*
 * Wraps a SettingModel as a row in the setting layout and binds it through a SettingVH. A row is
 * identified by its name and icon resources, not by any id field.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.SettingModel
import com.welteza.app.ui.common.viewHolder.SettingVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class SettingItem(val model: SettingModel) : FlexibleItem() {
    override val layoutResId get(): Int {
        return R.layout.item_setting
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = SettingVH(view)

    /**
     * Two settings with the same name resource and icon resource count as one row, whatever else
     * their models hold.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if(otherItem !is SettingItem) return false
        return otherItem.model.nameResId == model.nameResId && otherItem.model.iconResId == model.iconResId
    }

    /**
     * Beyond the resource pair, the full models must also be equal for the content to match.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if(otherItem !is SettingItem) return false
        return otherItem.model.nameResId == model.nameResId && otherItem.model.iconResId == model.iconResId && otherItem.model == model
    }
}
