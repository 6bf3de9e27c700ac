/*
 * List row offering to share the proxy address. Rows are identified by type, and the content
 * compares the url string, so a new url rebinds the row instead of replacing it.
 */
package com.welteza.app.ui.proxyFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.proxyFlow.viewHolder.SettingShareProxyVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

/**
 * The url passed in by the mapper is already the encrypted form, never null.
 */
class SettingShareProxyItem(
    val url: String
) : FlexibleItem() {

    override val layoutResId: Int
        get() = R.layout.item_setting_share_proxy

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return SettingShareProxyVH(view)
    }

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        return otherItem is SettingShareProxyItem
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        return otherItem is SettingShareProxyItem &&
            url == otherItem.url
    }
}
