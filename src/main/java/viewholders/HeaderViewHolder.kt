package viewholders

import app.binding.ShimmerBinding7
import app.mytickets.items.MyTicketLoadingItem
import adapter.ItemViewHolder
/**
 * Overrides nothing, so binding is left entirely to ItemViewHolder.
 */
class HeaderViewHolder(binding: ShimmerBinding7): ItemViewHolder<MyTicketLoadingItem,ShimmerBinding7>(binding)
