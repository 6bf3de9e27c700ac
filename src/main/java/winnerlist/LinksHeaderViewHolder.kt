package winnerlist

import adapter.ItemViewHolder
import app.binding.ShimmerBinding4
import app.ui.winner.WinnerLoadingItem

/**
 * Placeholder row shown while winners load; it adds nothing to the base holder's binding.
 */
class LinksHeaderViewHolder(binding: ShimmerBinding4) :
    ItemViewHolder<WinnerLoadingItem, ShimmerBinding4>(binding)
