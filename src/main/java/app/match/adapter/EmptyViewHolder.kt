/*
 * Holder for a NeedAuthItem row that only carries its layout and adds no binding code.
 */
package app.match.adapter

import app.binding.FrameRootBinding
import app.match.list.NeedAuthItem
import adapter.ItemViewHolder
@Suppress("unused")
// just an empty view
class EmptyViewHolder(binding: FrameRootBinding) : ItemViewHolder<NeedAuthItem, FrameRootBinding>(binding)
