/*
 * Version info row that builds OthersMenuInfoVH over item_others_menu_info, holding a version name
 * and a VersionInfo.
 */
package com.welteza.app.ui.othersFlow.item

import android.view.View

import com.welteza.app.R
import com.welteza.app.model.VersionInfo
import com.welteza.app.ui.othersFlow.viewHolder.OthersMenuInfoVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class OthersMenuInfoItem(val versionName: String, val versionInfo: VersionInfo) : FlexibleItem() {
    override val layoutResId: Int = R.layout.item_others_menu_info

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return OthersMenuInfoVH(view)
    }

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is OthersMenuInfoItem) return false
        // VersionInfo is compared by identity, so a new but equal VersionInfo object counts as a
        // different item.
        return otherItem.versionName == versionName && otherItem.versionInfo === versionInfo
    }
}
