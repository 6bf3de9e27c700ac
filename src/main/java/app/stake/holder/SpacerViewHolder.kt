package app.stake.holder

import adapter.ItemViewHolder
import app.binding.MatchTagsLoadShimmerBinding
import app.stake.items.MatchTagsLoadingItem

/**
 * No fields or bind override; it only pairs MatchTagsLoadingItem with MatchTagsLoadShimmerBinding.
 */
class SpacerViewHolder(binding: MatchTagsLoadShimmerBinding) : ItemViewHolder<MatchTagsLoadingItem, MatchTagsLoadShimmerBinding>(binding)
