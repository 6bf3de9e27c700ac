/*
 * Binds a ticket row: its formatted date, a win marker with dimmed icon and text for winning
 * tickets, and the ticket number with the first match of the search query coloured. The item is
 * read from the payload map when it is present there.
 */
package viewholders

import android.graphics.Color
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.binding.MyTicketImageTextPairBinding
import app.common.util.ViewUtils
import app.common.util.createDateTimeFormat
import app.common.util.formatTimestamp
import app.mytickets.items.MyTicketItem
import adapter.getKey
import adapter.ItemViewHolder
import adapter.ListItem
import java.text.SimpleDateFormat
import java.util.HashMap

class HighlightViewHolder(binding: MyTicketImageTextPairBinding): ItemViewHolder<MyTicketItem, MyTicketImageTextPairBinding>(binding) {
    /**
     * Created once per holder and reused for every bind.
     */
    private val dateFormat: SimpleDateFormat = createDateTimeFormat()
    private val highlightColor = Color.parseColor("#5B9CF7")

    override fun bind(item: ListItem, nextItem: Any?, payloads: HashMap<Any, Any>) {
        // A MyTicketItem payload under the item's key takes precedence; otherwise the item itself
        // must be a MyTicketItem or the cast throws.
        val myTicketItem = payloads[getKey(item)] as? MyTicketItem ?: item as MyTicketItem
        val ticket = myTicketItem.myTicket

        val leftIconAlpha: Float
        val textAlpha: Float

        // Winning tickets get the right icon, left icon opacity 0.7 and number opacity 0.5.
        if (ticket.isWin) {
            leftIconAlpha = 0.7F
            textAlpha = 0.5F
        } else {
            leftIconAlpha = 1.0F
            textAlpha = 1.0F
        }

        ViewUtils.setText(binding.titleText, ticket.date.formatTimestamp(dateFormat))
        ViewUtils.setVisible(binding.rightIcon,ticket.isWin)
        ViewUtils.setAlpha(binding.leftIcon,leftIconAlpha)
        ViewUtils.setAlpha(binding.valueText,textAlpha)

        val query = myTicketItem.query
        val number = ticket.number

        // A blank or whitespace-only query shows the plain number with no highlight.
        val isNeedChange = query.isNotBlank()

        if(!isNeedChange){
            ViewUtils.setText(binding.valueText,number)
            return
        }

        val containQuery = number.contains(query)

        // Highlight the first occurrence of the search query in the ticket number
        if(containQuery){
            // Only the first match is coloured; e.g. number "12312" with query "12" colours
            // indices 0 up to, but not including, 2.
            val queryIndex = number.indexOf(query)
            val startForegroundIndex = queryIndex
            val endForegroundIndex = queryIndex + query.length
            val spannableFactory = Spannable.Factory.getInstance()
            val colorSpan = ForegroundColorSpan(highlightColor)
            val spannable = spannableFactory.newSpannable(number)
            // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either edge.
            spannable.setSpan(colorSpan,startForegroundIndex,endForegroundIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.valueText.setText(spannable, TextView.BufferType.SPANNABLE)
        } else {
            ViewUtils.setText(binding.valueText,number)
        }

    }
}
