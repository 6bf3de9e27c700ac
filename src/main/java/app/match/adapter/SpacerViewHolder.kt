/*
 * Holder for a CrutchHorizontalItemDelegate row that serves only as spacing and adds no binding
 * code.
 */
package app.match.adapter

import app.binding.SpacerBinding
import app.match.list.CrutchHorizontalItemDelegate
import adapter.ItemViewHolder
@Suppress("unused")
// just spacer
class SpacerViewHolder(binding: SpacerBinding) : ItemViewHolder<CrutchHorizontalItemDelegate, SpacerBinding>(binding)
