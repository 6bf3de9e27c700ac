/*
 * Holds a TimelineTopLoadItem in a placeholder layout and overrides no binding of its own.
 */
package app.stake.holder

import adapter.ItemViewHolder
import app.binding.PlaceholderLayoutBinding
import app.stake.items.TimelineTopLoadItem

class SkeletonViewHolder(
    binding: PlaceholderLayoutBinding
) : ItemViewHolder<TimelineTopLoadItem, PlaceholderLayoutBinding>(binding)
