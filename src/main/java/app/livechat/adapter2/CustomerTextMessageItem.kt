package app.livechat.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.livechat.adapter.MessageStateViewHolder
import com.welteza.app.model.livechat.LCMessage
import databinding.ItemLcMessageTextCustomerBinding
import adapter.BaseItem
import adapter.AnyItemViewHolder as ItemViewHolder
import adapter.ListItem
class CustomerTextMessageItem(
    val message: LCMessage,
) : BaseItem<ItemLcMessageTextCustomerBinding>() {

    /**
     * Rows are matched by localId, so the same message keeps its row while its fields change.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is CustomerTextMessageItem) return false

        return otherItem.message.localId == message.localId
    }

    /**
     * Any field difference seen by == rebinds the row.
     */
    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is CustomerTextMessageItem) return false

        return otherItem.message == message
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemLcMessageTextCustomerBinding {
        return ItemLcMessageTextCustomerBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ItemLcMessageTextCustomerBinding): ItemViewHolder {
        return MessageStateViewHolder(binding)
    }
}
