/*
 * View holder pairing MyTicketLoadingItem rows with the shimmer layout; it adds no binding logic.
 */
package viewholders

import app.binding.MyTicketLoadShimmerBinding
import app.mytickets.items.MyTicketLoadingItem
import adapter.ItemViewHolder
class HeaderViewHolder(binding: MyTicketLoadShimmerBinding): ItemViewHolder<MyTicketLoadingItem,MyTicketLoadShimmerBinding>(binding)
