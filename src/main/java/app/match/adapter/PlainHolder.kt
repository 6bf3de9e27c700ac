package app.match.adapter

import app.binding.ShimmerBinding2
import app.match.list.SportLoadItemDelegate
import adapter.ItemViewHolder
/**
 * Has no bind override, so item fields never change this row.
 */
class PlainHolder(
    binding: ShimmerBinding2,
) : ItemViewHolder<SportLoadItemDelegate, ShimmerBinding2>(binding)
