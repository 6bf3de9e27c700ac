/*
 * Shows a TimelineNoEventsItem in a simple layout and overrides no binding of its own.
 */
package app.stake.holder

import adapter.ItemViewHolder
import app.binding.SimpleLayoutBinding
import app.stake.items.TimelineNoEventsItem

class ShimmerViewHolder(
    binding: SimpleLayoutBinding
) : ItemViewHolder<TimelineNoEventsItem, SimpleLayoutBinding>(binding)
