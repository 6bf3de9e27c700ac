/*
 * Supplies the list row for a rich agent message. It holds one LCMessage and builds an
 * ItemLcMessageRichAgentBinding from item_lc_message_rich_agent for a ButtonsMessageHolder. It
 * looks up no child views, so the FlexboxLayout root alone makes up the binding.
 */
package app.livechat.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ItemLcMessageRichAgentBinding
import app.livechat.adapter.ButtonsMessageHolder
import com.google.android.flexbox.FlexboxLayout
import com.welteza.app.kz.R
import com.welteza.app.model.livechat.LCMessage
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import app.view.ViewInflater
class RichAgentItem(val message: LCMessage) : SimpleBaseItem() {

    /**
     * True only for another RichAgentItem with the same message localId.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        return otherItem is RichAgentItem && otherItem.message.localId == message.localId
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return otherItem is RichAgentItem && otherItem.message == message
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = ViewInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_lc_message_rich_agent, parent, false)
        // A null result from ViewInflater.inflate becomes a NullPointerException labelled rootView
        // instead of a failing cast.
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val rootLayout = view as FlexboxLayout
        // The root is passed twice, so both binding fields point at the same FlexboxLayout.
        val binding = ItemLcMessageRichAgentBinding(rootLayout, rootLayout)

        return binding
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        val vh = ButtonsMessageHolder(binding as ItemLcMessageRichAgentBinding)

        return vh
    }
}
