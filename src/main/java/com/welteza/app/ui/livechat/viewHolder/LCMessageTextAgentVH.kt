/*
 * Binds an agent text message. It adds an agent name label on top of the shared text-message
 * binding and supplies the root, tail, time and text views to the base. The label appears only on
 * the first message of a group, and the payload item, when present, replaces the given item.
 */
package com.welteza.app.ui.livechat.viewHolder

import android.view.View
import android.widget.TextView

import com.welteza.app.R
import com.welteza.app.ui.livechat.item.LCMessageTextAgentItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.getStringSafety

class LCMessageTextAgentVH(view: View) : LCAbstractMessageTextVH<LCMessageTextAgentItem>(view) {

    /**
     * Resolved lazily, so the fallback label is read only when some message lacks an agent name.
     */
    private val defaultAgentNameText: String by lazy { getStringSafety(R.string.customer_support) }

    private val agentNameTextView: TextView = view.findViewById(R.id.lc_message_text_agent_name_text_view)

    override fun getRootView(): View = itemView.findViewById(R.id.lc_message_text_agent_root)
    override fun getTailImageView(): View = itemView.findViewById(R.id.lc_message_text_agent_tail_image_view)
    override fun getTimeTextView(): TextView = itemView.findViewById(R.id.lc_message_text_agent_time_text_view)
    override fun getTextTextView(): TextView = itemView.findViewById(R.id.lc_message_text_agent_text_text_view)

    override fun onBindViewHolder(item: LCMessageTextAgentItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        val currentItem = payloads.get(getDefaultPayloadKey(LCMessageTextAgentItem::class)) as? LCMessageTextAgentItem ?: item

        // Uses the sender's name when it is non-null and non-empty. A null user, a null name or an
        // empty name all fall back to defaultAgentNameText.
        val agentName = currentItem.message.user?.name.let { if (!it.isNullOrEmpty()) it else defaultAgentNameText }
        agentNameTextView.bindText(agentName)
        agentNameTextView.bindVisibility(currentItem.message.isItFirstInGroup)

        bindAbstractMessageTextItem(currentItem, callback)
    }
}
