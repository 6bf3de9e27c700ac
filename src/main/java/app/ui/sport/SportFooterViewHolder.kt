/*
 * Shows the sport footer item with a shimmer loading layout and adds no members.
 */
package app.ui.sport

import adapter.ItemViewHolder
import app.binding.ShimmerLoadingBinding
import sportitems.SportFooterItem

class SportFooterViewHolder(
    binding: ShimmerLoadingBinding
) : ItemViewHolder<SportFooterItem, ShimmerLoadingBinding>(binding)
