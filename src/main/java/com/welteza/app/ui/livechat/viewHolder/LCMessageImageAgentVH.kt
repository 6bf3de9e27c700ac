/*
 * Binds an agent's image message. It gives the base image holder this layout's root, time and
 * image views, then runs the shared image binding. Agent image rows bind nothing of their own.
 */
package com.welteza.app.ui.livechat.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.ui.livechat.item.LCMessageImageAgentItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey

class LCMessageImageAgentVH(view: View) : LCAbstractMessageImageVH<LCMessageImageAgentItem>(view) {

    override fun getRootView(): View = itemView.findViewById(R.id.lc_message_image_agent_root)

    /**
     * Returns null because this layout supplies no tail view.
     */
    override fun getTailImageView(): View? = null

    override fun getTimeTextView(): TextView =
        itemView.findViewById(R.id.lc_message_image_agent_time_text_view)

    override fun getImageImageView(): ImageView =
        itemView.findViewById(R.id.lc_message_image_agent_image_view)

    override fun onBindViewHolder(
        basicItem: LCMessageImageAgentItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // A payload item replaces basicItem when one is present.
        val item = payloads[getDefaultPayloadKey(LCMessageImageAgentItem::class)] as? LCMessageImageAgentItem ?: basicItem
        bindAbstractMessageImageItem(item, callback)
    }
}
