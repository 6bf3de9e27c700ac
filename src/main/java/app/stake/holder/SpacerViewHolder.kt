package app.stake.holder

import adapter.ItemViewHolder
import app.binding.ShimmerBinding6
import app.stake.items.MatchTagsLoadingItem

/**
 * No fields or bind override; it only pairs MatchTagsLoadingItem with ShimmerBinding6.
 */
class SpacerViewHolder(binding: ShimmerBinding6) : ItemViewHolder<MatchTagsLoadingItem, ShimmerBinding6>(binding)
