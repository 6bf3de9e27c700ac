/*
 * Updates a favorite payment card from a payload map, toggling its image on the newest item's
 * animated flag.
 */
package payment.ui

import app.binding.CardImageBinding
import app.common.util.showOrInvisible
import paymentItems.PaymentLoadItem
import adapter.ItemKeys
import adapter.ItemViewHolder
import adapter.ListItem
import java.util.HashMap

class FavoritePaymentViewHolder(
    binding: CardImageBinding
) : ItemViewHolder<PaymentLoadItem, CardImageBinding>(binding) {

    override fun bindPayloads(item: ListItem, payload: Any?, payloads: HashMap<Any, Any>) {
        val oldItem = item as PaymentLoadItem
        // Falls back to the bound item when the map has no entry under its key or the entry is not
        // a PaymentLoadItem.
        val newItem = payloads[ItemKeys.itemKey(oldItem)] as? PaymentLoadItem ?: oldItem

        binding.image.showOrInvisible(newItem.animated)
    }
}
