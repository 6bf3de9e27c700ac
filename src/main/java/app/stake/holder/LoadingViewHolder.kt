/*
 * Holds a MatchResultDividerItem in a single-view layout and overrides no binding of its own.
 */
package app.stake.holder

import adapter.ItemViewHolder
import app.binding.SingleViewHolderBinding
import app.stake.items.MatchResultDividerItem

internal class LoadingViewHolder(
    binding: SingleViewHolderBinding
) : ItemViewHolder<MatchResultDividerItem, SingleViewHolderBinding>(binding)
