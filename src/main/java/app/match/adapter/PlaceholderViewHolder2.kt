package app.match.adapter

import app.binding.ShimmerBinding3
import app.match.list.HeaderLoadItem
import adapter.ItemViewHolder
/**
 * Overrides nothing, so binding is whatever ItemViewHolder does by default.
 */
class PlaceholderViewHolder2(
    binding: ShimmerBinding3,
) : ItemViewHolder<HeaderLoadItem, ShimmerBinding3>(binding)
