package app.transactions.view

import app.binding.TransactionsHeaderBinding
import app.bonus.callback.BalanceInfoCallback
import app.common.util.setBadgeVisible
import app.common.util.setOnClickAction
import adapter.ItemViewHolder
import adapter.getKey
import app.transactions.items.TransactionsHeaderItem

internal class ButtonHolder(binding: TransactionsHeaderBinding) : ItemViewHolder<TransactionsHeaderItem, TransactionsHeaderBinding>(binding) {

    private var listener: BalanceInfoCallback? = null

    init {
        // The header's button opens the messages (its badge shows unread ones). Calls the listener
        // from the latest bind; before a bind, or when the listener is not a BalanceInfoCallback, a
        // tap does nothing.
        binding.refreshButton.setOnClickAction { view ->
            listener?.onNotificationsClick()
        }
    }

    override fun bind(item: TransactionsHeaderItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val newItem = payloads[item.getKey()] as? TransactionsHeaderItem ?: item

        this.listener = listener as? BalanceInfoCallback
        // The badge follows showBadge, taken from the payload item when one is present.
        binding.badgeView.setBadgeVisible(newItem.showBadge)
    }
}
