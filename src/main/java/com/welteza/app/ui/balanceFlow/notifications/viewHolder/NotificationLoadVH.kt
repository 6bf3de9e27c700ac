/*
 * Binds a loading placeholder row, showing its top divider only when the item is first.
 */
package com.welteza.app.ui.balanceFlow.notifications.viewHolder

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.balanceFlow.notifications.item.NotificationLoadItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.util.bindVisibility

class NotificationLoadVH(view: View): FlexibleViewHolder<NotificationLoadItem>(view) {

    private val topDivider = view.findViewById<View>(R.id.top_divider)

    override fun onBindViewHolder(
        item: NotificationLoadItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // This runs on every bind because recycled holders may last have shown a different
        // position.
        topDivider.bindVisibility(item.isFirst)
    }

}
