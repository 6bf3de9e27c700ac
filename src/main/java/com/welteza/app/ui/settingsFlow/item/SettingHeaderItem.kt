/*
 * List row for the settings header, holding a title, a subtitle and a logged flag, shown with the
 * item_setting_header layout and bound through SettingHeaderVH.
 */
package com.welteza.app.ui.settingsFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.settingsFlow.viewHolder.SettingHeaderVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class SettingHeaderItem(
    val title: String,
    val subtitle: String,
    val logged: Boolean
) : FlexibleItem() {
    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return SettingHeaderVH(view)
    }

    override val layoutResId get(): Int = R.layout.item_setting_header

    /**
     * Returns false for any other item type and otherwise compares all three fields, so a header
     * that differs in any one of them counts as changed content.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem !is SettingHeaderItem) false
        else {
            otherItem.title == title &&
                otherItem.subtitle == subtitle &&
                otherItem.logged == logged
        }
    }
}
