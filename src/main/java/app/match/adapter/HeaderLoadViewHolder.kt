package app.match.adapter

import app.binding.MatchHeaderLoadShimmerBinding
import app.match.list.HeaderLoadItem
import adapter.ItemViewHolder
/**
 * Overrides nothing, so binding is whatever ItemViewHolder does by default.
 */
class HeaderLoadViewHolder(
    binding: MatchHeaderLoadShimmerBinding,
) : ItemViewHolder<HeaderLoadItem, MatchHeaderLoadShimmerBinding>(binding)
