/*
 * Loading placeholder row with no bind logic of its own, so the shimmer layout shows as inflated.
 */
package app.topmatches

import app.binding.ShimmerBinding
import app.main.items.LoadingItem
import adapter.ItemViewHolder
class PlaceholderViewHolder(
    binding: ShimmerBinding
) : ItemViewHolder<LoadingItem, ShimmerBinding>(binding)
