/*
 * Holder for a divider row that relies entirely on its base holder and adds no binding code.
 */
package app.match.adapter

import app.binding.SingleViewBinding
import app.match.list.CrutchPointItemDelegate
import adapter.ItemViewHolder
@Suppress("unused")
// just divider
class DividerViewHolder(binding: SingleViewBinding) : ItemViewHolder<CrutchPointItemDelegate, SingleViewBinding>(binding)
