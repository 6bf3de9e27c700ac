/*
 * Holds a MatchLoadItem in a shimmer placeholder layout and overrides no binding of its own.
 */
package app.stake.holder

import adapter.ItemViewHolder
import app.binding.ShimmerPlaceholderBinding
import app.stake.items.MatchLoadItem

internal class PlaceholderViewHolder(
    binding: ShimmerPlaceholderBinding
) : ItemViewHolder<MatchLoadItem, ShimmerPlaceholderBinding>(binding)
