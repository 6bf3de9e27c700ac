/*
 * Models the row that toggles proxy settings visibility. It is shown with its own layout and view
 * holder and carries the current visible flag.
 */
package com.welteza.app.ui.secretFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.secretFlow.viewHolder.SecretChangeProxySettingVisibilityVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class SecretChangeProxySettingVisibilityItem(
    val visible: Boolean,
) : FlexibleItem() {

    override val layoutResId: Int = R.layout.item_secret_change_proxy_setting_visibility

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = SecretChangeProxySettingVisibilityVH(view)

    /**
     * Any two such items count as the same row, so flipping visible is seen as a content change,
     * not a new row.
     */
    override fun isTheSame(otherItem: FlexibleItem) = otherItem is SecretChangeProxySettingVisibilityItem

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is SecretChangeProxySettingVisibilityItem) return false

        return otherItem.visible == visible
    }
}
