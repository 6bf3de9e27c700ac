/*
 * Holds SmallOffsetSingleViewBinding rows for ListSmallOffsetItemDelegate items and overrides
 * nothing from ItemViewHolder.
 */
package app.match.adapter

import app.binding.SmallOffsetSingleViewBinding
import app.match.list.ListSmallOffsetItemDelegate
import adapter.ItemViewHolder
class PlaceholderHolder(
    binding: SmallOffsetSingleViewBinding,
) : ItemViewHolder<ListSmallOffsetItemDelegate, SmallOffsetSingleViewBinding>(binding)
