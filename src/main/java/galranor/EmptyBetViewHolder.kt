/*
 * Binds LoadingItem rows to a card layout with no logic of its own.
 */
package galranor

import app.binding.CardBinding
import app.history.items.LoadingItem
import adapter.ItemViewHolder
class EmptyBetViewHolder(
    binding: CardBinding,
) : ItemViewHolder<LoadingItem, CardBinding>(binding) {
}
