/*
 * Wraps one chat message as a list item: rows are matched by the message's localId, refreshed when
 * the message as a whole differs, and inflated as an icon card bound to a message-state view
 * holder.
 */
package app.livechat.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.livechat.adapter.MessageStateViewHolder
import com.welteza.app.model.livechat.LCMessage
import app.binding.IconCardBinding
import adapter.BaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
class CustomerTextMessageItem(
    val message: LCMessage,
) : BaseItem<IconCardBinding>() {

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        // An item of any other type never matches, so comparisons only run between items of this
        // type.
        if (otherItem !is CustomerTextMessageItem) return false

        return otherItem.message.localId == message.localId
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is CustomerTextMessageItem) return false

        return otherItem.message == message
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): IconCardBinding {
        return IconCardBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: IconCardBinding): AnyItemViewHolder {
        return MessageStateViewHolder(binding)
    }
}
