/*
 * List row showing the encrypted proxy address, which opens the address change when tapped.
 * isTheSame matches any other row of this type, and the content counts as equal only when the
 * encrypted url is equal.
 */
package com.welteza.app.ui.proxyFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.proxyFlow.viewHolder.SettingChangeProxyVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class SettingChangeProxyItem(
    val encryptedUrl: String?
) : FlexibleItem() {

    override val layoutResId: Int
        get() = R.layout.item_setting_change_proxy

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return SettingChangeProxyVH(view)
    }

    /**
     * Identity is by type alone, since the mapper adds at most one row of this kind.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        return otherItem is SettingChangeProxyItem
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        return otherItem is SettingChangeProxyItem &&
            encryptedUrl == otherItem.encryptedUrl
    }
}
