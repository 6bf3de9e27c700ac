/*
 * List row holding the proxy on/off switch. It is identified by type, and its content never
 * compares equal, so every new list rebinds the switch.
 */
package com.welteza.app.ui.proxyFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.proxyFlow.viewHolder.SettingUseProxyVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class SettingUseProxyItem(
    val enabled: Boolean
) : FlexibleItem() {

    override val layoutResId: Int
        get() = R.layout.item_setting_use_proxy

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return SettingUseProxyVH(view)
    }

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        return otherItem is SettingUseProxyItem
    }

    /**
     * Always false, so any diff that relies on this check treats the row as changed and rebinds
     * it, even when enabled is unchanged.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        return false
    }
}
