/*
 * Shows a date badge in the chat list by writing an item's preformatted date into a
 * LivechatDateBadgeView.
 */
package com.welteza.app.ui.livechat.viewHolder

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.livechat.item.LCDateItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.uiCore.widget.LivechatDateBadgeView

class LCDateVH(view: View):
    FlexibleViewHolder<LCDateItem>(view) {

    private val livechatDateBadgeView: LivechatDateBadgeView = view.findViewById(R.id.livechat_date_badge_view)

    override fun onBindViewHolder(
        basicItem: LCDateItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // A value stored in the payloads under LCDateItem's default key replaces basicItem. A
        // missing entry, or one of another type, falls back to basicItem.
        val item = payloads[getDefaultPayloadKey(LCDateItem::class)] as? LCDateItem ?: basicItem
        livechatDateBadgeView.setText(item.onlyDateFormatted)
    }
}
