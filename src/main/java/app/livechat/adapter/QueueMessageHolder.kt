/*
 * Formats a live chat queue message showing the customer's position and estimated wait. bind
 * prefers the item from the payloads map, clamps the values to minimums, fills the lazily loaded
 * template's placeholders with bold values, and parses the result as HTML into the message text
 * view.
 */
package app.livechat.adapter

import app.binding.ItemLcMessageQueueBinding
import app.common.util.fromHtml
import app.common.util.getHolderString
import app.common.util.updateText
import adapter.ItemViewHolder
import adapter.payloadKey
import app.livechat.adapter2.QueueItem
import com.welteza.app.kz.R
import com.welteza.app.model.livechat.LCMessageType
import java.util.HashMap

class QueueMessageHolder(
    binding: ItemLcMessageQueueBinding
) : ItemViewHolder<QueueItem, ItemLcMessageQueueBinding>(binding) {

    private val queueTemplate: String by lazy {
        getHolderString(R.string.livechat_queue_message_template)
    }

    private val minuteTemplate: String by lazy {
        getHolderString(R.string.livechat_queue_message_template_time_format_min)
    }

    private val secondTemplate: String by lazy {
        getHolderString(R.string.livechat_queue_message_template_time_format_sec)
    }

    override fun bind(item: QueueItem, payload: Any?, payloads: HashMap<Any, Any>) {
        val item = payloads[payloadKey(item)] as? QueueItem ?: item

        // Precondition: the message type must be Queue, otherwise the cast throws. Positions below
        // 1 are shown as 1.
        val messageType = item.message.type as LCMessageType.Queue
        val queuePosition = messageType.position.takeIf { position -> position >= 1 } ?: 1
        val queueTime: Int
        val timeFormat: String

        // Waits under a minute are shown in seconds, at least 5; longer waits are shown in whole
        // minutes by integer division. Examples: 3 seconds shows 5 seconds, and 150 seconds shows
        // 2 minutes.
        if (messageType.waitInSeconds < 60){
            queueTime = messageType.waitInSeconds.takeIf { it >= 5 } ?: 5
            timeFormat = secondTemplate
        } else {
            queueTime = (messageType.waitInSeconds / 60).takeIf { it >= 1 } ?: 1
            timeFormat = minuteTemplate
        }

        // [PERENOS] becomes a line break before the HTML is parsed.
        val htmlText = queueTemplate
            .replace("[POSITION]", "<strong>$queuePosition</strong>")
            .replace("[TIME]", "<strong>$queueTime</strong>")
            .replace("[TIME_FORMAT]", "<strong>$timeFormat</strong>")
            .replace("[PERENOS]", "<br/>")
            .fromHtml()

        binding.messageTextView.updateText(htmlText)
    }
}
