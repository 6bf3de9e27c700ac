package app.match.adapter

import app.binding.SingleViewBinding2
import app.match.list.ListSmallOffsetItemDelegate
import adapter.ItemViewHolder
/**
 * Has no bind override, so item fields never change this row.
 */
class PlaceholderHolder(
    binding: SingleViewBinding2,
) : ItemViewHolder<ListSmallOffsetItemDelegate, SingleViewBinding2>(binding)
