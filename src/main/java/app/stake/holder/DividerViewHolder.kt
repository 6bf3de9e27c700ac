/*
 * Shows a MatchStartedItem in a container layout and overrides no binding of its own.
 */
package app.stake.holder

import adapter.ItemViewHolder
import app.binding.ContainerBinding
import app.stake.items.MatchStartedItem

internal class DividerViewHolder(
    binding: ContainerBinding,
) : ItemViewHolder<MatchStartedItem, ContainerBinding>(binding)
