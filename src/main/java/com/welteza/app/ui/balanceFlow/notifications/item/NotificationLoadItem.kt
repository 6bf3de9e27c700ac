/*
 * Stands for one placeholder row shown while notifications load. NotificationLoadVH binds it, and
 * isFirst decides whether that row shows the top divider.
 */
package com.welteza.app.ui.balanceFlow.notifications.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.balanceFlow.notifications.viewHolder.NotificationLoadVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class NotificationLoadItem(val isFirst: Boolean): FlexibleItem() {

    override val layoutResId = R.layout.item_notification_load

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = NotificationLoadVH(view)

}
