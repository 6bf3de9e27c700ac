/*
 * Renders the day header between chat messages. bind takes the newest DateItem from payloads and
 * asks relativeDayOf to classify its timestamp. It shows a fixed string for today, yesterday or
 * the day before, and otherwise the timestamp formatted as day and short month.
 */
package app.livechat.adapter

import app.binding.DateBinding
import app.common.util.ChatRelativeDay
import app.common.util.createDateOnlyFormat
import app.common.util.createLocalDateFormat
import app.common.util.formatTimestamp
import app.common.util.relativeDayOf
import app.common.util.setTextRes
import app.common.util.setTextValue
import app.livechat.adapter2.DateItem
import com.welteza.app.kz.R
import adapter.ItemKeys
import adapter.ItemViewHolder
import adapter.ListItem
class ChatDateSeparatorViewHolder(binding: DateBinding) :
    ItemViewHolder<DateItem, DateBinding>(binding) {

    /**
     * Both formats are built once per holder and reused across binds. This pattern gives the day
     * and abbreviated month, such as 05 Mar in an English locale.
     */
    private val shortDateFormat = createLocalDateFormat("dd MMM")
    private val timeFormat = createDateOnlyFormat()

    /**
     * The relative-day check receives timeFormat, while shortDateFormat is used only for the
     * fallback text.
     */
    override fun bind(item: ListItem, host: Any?, payloads: HashMap<Any, Any>) {
        val receiveMessage = item as DateItem
        val anotherPayloadMsg = payloads[ItemKeys.keyOf(receiveMessage)] as? DateItem
        val message = anotherPayloadMsg ?: receiveMessage

        // Recent days get a relative label, older or future dates the short date
        when (relativeDayOf(message.timestamp, timeFormat)) {
            ChatRelativeDay.Thirdday -> binding.messageTextView.setTextRes(R.string.day_before_yesterday)
            ChatRelativeDay.Yesterday -> binding.messageTextView.setTextRes(R.string.yesterday)
            ChatRelativeDay.Today -> binding.messageTextView.setTextRes(R.string.today)
            ChatRelativeDay.OtherDay, ChatRelativeDay.Future -> binding.messageTextView.setTextValue(
                message.timestamp.formatTimestamp(
                    shortDateFormat
                )
            )
        }
    }
}
