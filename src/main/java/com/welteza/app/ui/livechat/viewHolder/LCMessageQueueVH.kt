/*
 * Renders a queue status message as one line of text. For a Queue message type, it fills the queue
 * position and a wait estimate into a string template. For any other type, it binds null.
 * Afterwards the base class binds the shared message parts. The root getter is the only getter
 * here that returns a view.
 */
package com.welteza.app.ui.livechat.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.ui.livechat.item.LCMessageQueueItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindText
import com.welteza.app.util.context
import com.welteza.app.util.getStringSafety

class LCMessageQueueVH(view: View) : LCAbstractMessageVH<LCMessageQueueItem>(view) {

    /**
     * All four templates are lazy, so each resource is read once per holder, the first time it is
     * used.
     */
    private val placeholder by lazy { context.getStringSafety(R.string.livechat_queue_info_placeholder) }
    private val lessThanMinute by lazy { context.getStringSafety(R.string.livechat_queue_less_than_minute) }
    private val minutesPlaceholder by lazy { context.getStringSafety(R.string.livechat_queue_minutes_placeholder) }
    private val moreThan5Minutes by lazy { context.getStringSafety(R.string.livechat_queue_more_that_5_minutes) }

    override fun getRootView(): View = itemView.findViewById(R.id.lc_message_queue_root)

    private val infoTextView = itemView.findViewById<TextView>(R.id.lc_message_queue_info_text_view)

    override fun getTailImageView(): View? = null

    override fun getTimeTextView(): TextView? = null

    override fun onBindViewHolder(
        basicItem: LCMessageQueueItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        val item = payloads[getDefaultPayloadKey(LCMessageQueueItem::class)] as? LCMessageQueueItem ?: basicItem

        val infoText = when (val messageType = item.message.type) {
            is LCMessageType.Queue -> {
                val minAmount = messageType.minCount()
                // Picks the wording for the wait. A count of 0 gives the less-than-a-minute text,
                // and a count above 5 gives the more-than-5 text. A count from 1 to 5 fills
                // [COUNT]; for example, 3 turns "[COUNT]" into "3". A negative count also reaches
                // the else branch.
                val time = when {
                    minAmount == 0 -> lessThanMinute
                    minAmount > 5 -> moreThan5Minutes
                    else -> minutesPlaceholder.replace("[COUNT]", "$minAmount")
                }

                // Fill the queue position and waiting time into the info template
                placeholder
                    .replace("[POSITION]", "${messageType.position}")
                    .replace("[TIME]", time)
            }
            else -> null
        }
        infoTextView.bindText(infoText)

        bindAbstractMessageItem(item, callback)
    }
}
