/*
 * Shows or hides the single "is typing" line in the live-chat list. While the item reports typing,
 * the localized template has its [NAME] placeholder filled with the typist's name, or with the
 * customer-support string when no name is known. Otherwise the line is hidden and its text
 * cleared.
 */
package com.welteza.app.ui.livechat.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.ui.livechat.item.LCTypingItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.defaultPayloadKey
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.getStringSafety

class LCTypingVH(view: View) : FlexibleViewHolder<LCTypingItem>(view) {
    /**
     * Both strings are resolved lazily, on the first bind that needs them, and reused afterwards.
     */
    private val techSupportString by lazy { getStringSafety(R.string.customer_support) }
    private val smbIsTypingString by lazy { getStringSafety(R.string.livechat_smb_is_typing) }

    private val typingTextView: TextView = view.findViewById(R.id.livechat_typing_text_view)

    override fun onBindViewHolder(
        item: LCTypingItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>,
    ) {
        // A payload under the item class's default key overrides item if it has the right type;
        // otherwise item is used.
        val currentItem = payloads[LCTypingItem::class.defaultPayloadKey] as? LCTypingItem
            ?: item

        val visibility: Int
        val text: String?
        if (currentItem.typing.isTyping) {
            visibility = View.VISIBLE
            // Every occurrence of [NAME] is replaced. With a template such as "[NAME] is typing",
            // user "Anna" gives "Anna is typing". A null user or empty name puts the support
            // string in its place.
            text = smbIsTypingString.replace("[NAME]", currentItem.typing.user?.name.let { name ->
                if (name.isNullOrEmpty()) {
                    techSupportString
                } else {
                    name
                }
            })
        } else {
            // INVISIBLE, not GONE, so the row keeps its layout space when nobody is typing.
            visibility = View.INVISIBLE
            text = null
        }

        typingTextView.bindVisibility(visibility)
        typingTextView.bindText(text)
    }
}
