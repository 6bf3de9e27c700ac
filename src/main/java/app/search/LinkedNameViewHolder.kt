package app.search

import android.graphics.Color
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.binding.ConstraintCardBinding
import app.common.util.ViewUtils
import app.common.util.setOnClickAction
import app.link.LinkActionListener
import link.items.LinkItem
import adapter.ItemKeys
import adapter.ItemViewHolder
import java.util.HashMap

class LinkedNameViewHolder(binding: ConstraintCardBinding) : ItemViewHolder<LinkItem, ConstraintCardBinding>(binding) {
    private val highlightColor = Color.parseColor("#5B9CF7")
    var item: LinkItem? = null
    var listener: LinkActionListener? = null

    /**
     * Handlers read item and listener at click time; before bind, or when the listener isn't a
     * LinkActionListener, taps do nothing.
     */
    init {
        binding.badgeContainer.setOnClickAction {
            listener?.apply {
                item?.let { onTextCopy(it.linkModel.link) }
            }
        }
        binding.arrowImage.setOnClickAction {
            listener?.apply {
                item?.let { onLinkLongClick(it.linkModel) }
            }
        }
        binding.iconImage.setOnClickAction {
            listener?.apply {
                item?.let { onLinkClick(it.linkModel) }
            }
        }
    }

    override fun bind(item: LinkItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val key = ItemKeys.keyOf(item)
        val payloadListItem = payloads[key]
        // A payload item of the same type replaces the bound item
        val listItem = payloadListItem as? LinkItem ?: item

        this.item = listItem
        this.listener = listener as? LinkActionListener

        val name = listItem.linkModel.name
        val link = listItem.linkModel.link
        val query = listItem.query

        // With a blank query nothing is highlighted; a blank name falls back to the "unnamed"
        // placeholder.
        if(query.isBlank()){
           if(name.isBlank()) {
               ViewUtils.setText(binding.valueText, "unnamed")
           } else {
               ViewUtils.setText(binding.valueText, name)
           }
           ViewUtils.setText(binding.titleText, link)
        } else {
            // The placeholder is never highlighted, even if the query matches "unnamed".
            if(name.isBlank()){
                ViewUtils.setText(binding.valueText, "unnamed" )
            } else {
                if(name.contains(query,true)){
                    // Case-insensitive indexOf compares char by char, so the match spans exactly
                    // query.length; e.g. "My Home" with "HOME" colours 3..7.
                    val startIndex = name.indexOf(query,0,true)
                    val endIndex = startIndex + query.length
                    val spannable: Spannable = Spannable.Factory.getInstance().newSpannable(name)
                    val styleSpan = ForegroundColorSpan(highlightColor)
                    spannable.setSpan(styleSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.valueText.setText(spannable, TextView.BufferType.SPANNABLE)
                } else {
                    ViewUtils.setText(binding.valueText, name)
                }
            }
            // The link is matched on its own, so name and link can both show a highlight.
            if(link.contains(query,true)){
                val startIndex = link.indexOf(query,0,true)
                val endIndex = startIndex + query.length
                val spannable: Spannable = Spannable.Factory.getInstance().newSpannable(link)
                val styleSpan = ForegroundColorSpan(highlightColor)
                spannable.setSpan(styleSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.titleText.setText(spannable, TextView.BufferType.SPANNABLE)
            } else {
                ViewUtils.setText(binding.titleText, link)
            }
        }
        // A blank link hides the second line whichever branch set its text.
        ViewUtils.setVisible(binding.titleText, link.isNotBlank())
    }
}
