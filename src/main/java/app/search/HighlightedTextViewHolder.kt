package app.search

import android.graphics.Color
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.binding.TwoCardBinding
import app.common.util.ViewUtils
import app.common.util.setOnClickAction
import app.link.LinkActionListener
import link.items.RemoteLinkItem
import adapter.ItemKeys
import adapter.ItemViewHolder
import java.util.HashMap

/**
 * Click handling reads title and listener at tap time, so a tap acts on whatever the last bind
 * set.
 */
class HighlightedTextViewHolder(binding: TwoCardBinding) : ItemViewHolder<RemoteLinkItem, TwoCardBinding>(binding) {
    private val highlightColor = Color.parseColor("#5B9CF7")
    var title: String? = null
    var listener: LinkActionListener? = null

    init {
        binding.detailsLayout.setOnClickAction {
            // Local copies let the null check smart-cast the mutable fields that bind() reassigns.
            val title = title
            val listener = listener
            if (title != null && listener != null) {
                listener.onTextCopy(title)
            }
        }
    }

    override fun bind(item: RemoteLinkItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val key = ItemKeys.keyOf(item)
        val payloadListItem = payloads[key]
        // A payload item of the same type replaces the bound item
        val listItem = payloadListItem as? RemoteLinkItem ?: item
        val linkValue = listItem.linkValue

        // The copy action uses the raw link value, not the highlighted text.
        title = linkValue
        this.listener = listener as? LinkActionListener

        val query = listItem.query
        if(query.isBlank()){
            ViewUtils.setText(binding.valueText, linkValue)
        } else {
            if(linkValue.contains(query,true)){
                // Only the first case-insensitive match is coloured, e.g. "abcABC" with query "BC"
                // gives span 1..3.
                val startIndex = linkValue.indexOf(query,0,true)
                val endIndex = startIndex + query.length
                val spannable: Spannable = Spannable.Factory.getInstance().newSpannable(linkValue)
                val styleSpan = ForegroundColorSpan(highlightColor)
                spannable.setSpan(styleSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.valueText.setText(spannable, TextView.BufferType.SPANNABLE)
            } else {
                ViewUtils.setText(binding.valueText, linkValue)
            }
        }

        // The number is shown with a trailing dot, e.g. 3 becomes "3.".
        ViewUtils.setText(binding.titleText, "${listItem.number}.")
    }
}
