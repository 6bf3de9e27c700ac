/*
 * Holder for a CrutchHeaderItem row that relies entirely on its base holder for binding.
 */
package app.match.adapter

import app.binding.CrutchHeaderBinding
import app.match.list.CrutchHeaderItem
import adapter.ItemViewHolder
@Suppress("unused")
class PlaceholderViewHolder(binding: CrutchHeaderBinding) : ItemViewHolder<CrutchHeaderItem, CrutchHeaderBinding>(binding)
