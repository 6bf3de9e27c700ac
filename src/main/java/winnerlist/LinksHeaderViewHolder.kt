/*
 * Pairs the WinnerLoadingItem with the shimmer binding and adds no behaviour of its own beyond the
 * base ItemViewHolder.
 */
package winnerlist

import adapter.ItemViewHolder
import app.binding.WinnerLoadingShimmerBinding
import app.ui.winner.WinnerLoadingItem

class LinksHeaderViewHolder(binding: WinnerLoadingShimmerBinding) :
    ItemViewHolder<WinnerLoadingItem, WinnerLoadingShimmerBinding>(binding)
