/*
 * Binds a HeaderItem row by writing its title text wrapper into the root of a two-text layout.
 */
package galranor

import app.binding.TwoTextBinding
import app.common.util.ViewUtils
import app.history.items.HeaderItem
import java.util.HashMap
import adapter.ItemViewHolder
import adapter.ListItem
import adapter.key
class SimpleBetViewHolder(
    binding: TwoTextBinding,
) : ItemViewHolder<HeaderItem, TwoTextBinding>(binding) {

    /**
     * Throws ClassCastException if any non-HeaderItem is routed to this holder.
     */
    override fun bindPayloads(item: ListItem, contract: Any?, payloads: HashMap<Any, Any>) {
        item as HeaderItem
        // Prefer the updated item delivered in the payloads
        val headerItem = payloads[item.key] as? HeaderItem ?: item
        ViewUtils.setText(binding.root, headerItem.titleTW)
    }
}
