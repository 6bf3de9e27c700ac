/*
 * Binds an agent's document message. The overridden getters give the base document holder this
 * layout's root, tail, time, file name and file type views. onBindViewHolder sets the agent name
 * row, then hands the item and callback to bindAbstractMessageDocumentItem. Each getter calls
 * findViewById every time it is called and does not cache the view.
 */
package com.welteza.app.ui.livechat.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.ui.livechat.item.LCMessageDocumentAgentItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.getStringSafety

class LCMessageDocumentAgentVH(view: View) : LCAbstractMessageDocumentVH<LCMessageDocumentAgentItem>(
    view
) {

    override fun getRootView(): View = itemView.findViewById(R.id.lc_message_document_agent_root)

    override fun getTailImageView(): View = itemView.findViewById(R.id.lc_message_document_agent_tail_image_view)

    override fun getTimeTextView(): TextView = itemView.findViewById(R.id.lc_message_document_agent_time_text_view)

    override fun getFileNameTextView(): TextView =
        itemView.findViewById(R.id.lc_message_document_agent_file_name_text_view)

    override fun getFileMimeTypeTextView(): TextView =
        itemView.findViewById(R.id.lc_message_document_agent_file_mime_type_image_view)

    /**
     * This is lazy, so the string resource is read at most once per holder, and only when an agent
     * without a name first needs it.
     */
    private val defaultAgentNameText by lazy { getStringSafety(R.string.customer_support) }

    private val agentNameTextView: TextView = view.findViewById(R.id.lc_message_document_agent_name_text_view)

    override fun onBindViewHolder(
        basicItem: LCMessageDocumentAgentItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // An updated item in the payloads under this class's default key takes priority over
        // basicItem. If there is none, or it has another type, basicItem is used.
        val item = payloads[getDefaultPayloadKey(LCMessageDocumentAgentItem::class)] as? LCMessageDocumentAgentItem ?: basicItem

        // Falls back to the generic support name when the agent has no name
        agentNameTextView.bindText(item.message.user?.name.let { if (it.isNullOrEmpty()) defaultAgentNameText else it })
        agentNameTextView.bindVisibility(item.message.isItFirstInGroup)

        bindAbstractMessageDocumentItem(item, callback)
    }
}
