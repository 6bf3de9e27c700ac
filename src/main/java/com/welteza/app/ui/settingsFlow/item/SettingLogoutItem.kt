/*
 * List row for the logout action, with no data of its own, shown with the item_setting_logout
 * layout and bound through SettingLogoutVH; it does not override content comparison.
 */
package com.welteza.app.ui.settingsFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.settingsFlow.viewHolder.SettingLogoutVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class SettingLogoutItem : FlexibleItem() {
    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return SettingLogoutVH(view)
    }

    override val layoutResId get(): Int = R.layout.item_setting_logout
}
