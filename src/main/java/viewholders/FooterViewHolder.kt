/*
 * View holder pairing MyTicketsHeaderItem rows with a container layout; it adds no binding logic.
 */
package viewholders

import app.binding.ContainerLayoutBinding
import app.mytickets.items.MyTicketsHeaderItem
import adapter.ItemViewHolder
class FooterViewHolder(binding: ContainerLayoutBinding): ItemViewHolder<MyTicketsHeaderItem, ContainerLayoutBinding>(binding)
