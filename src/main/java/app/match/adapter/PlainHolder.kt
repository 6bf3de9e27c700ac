/*
 * Holds SportLoadShimmerBinding rows for SportLoadItemDelegate items, with no bind logic beyond
 * ItemViewHolder.
 */
package app.match.adapter

import app.binding.SportLoadShimmerBinding
import app.match.list.SportLoadItemDelegate
import adapter.ItemViewHolder
class PlainHolder(
    binding: SportLoadShimmerBinding,
) : ItemViewHolder<SportLoadItemDelegate, SportLoadShimmerBinding>(binding)
