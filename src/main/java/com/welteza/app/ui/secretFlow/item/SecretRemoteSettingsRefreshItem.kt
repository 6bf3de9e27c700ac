/*
 * Models the remote settings refresh row, bound by SecretRemoteSettingsRefreshVH, and carries
 * whether a load is in progress.
 */
package com.welteza.app.ui.secretFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.secretFlow.viewHolder.SecretRemoteSettingsRefreshVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class SecretRemoteSettingsRefreshItem(
    val isLoading: Boolean,
) : FlexibleItem() {

    override val layoutResId: Int = R.layout.item_secret_remote_settings_refresh

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = SecretRemoteSettingsRefreshVH(view)

    /**
     * All refresh items match as one row; only a change of isLoading, for example false to true,
     * counts as new content.
     */
    override fun isTheSame(otherItem: FlexibleItem) = otherItem is SecretRemoteSettingsRefreshItem

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is SecretRemoteSettingsRefreshItem) return false

        return otherItem.isLoading == isLoading
    }
}
