/*
 * Holds FrameLayoutBinding rows for LoadMiniItemDelegate items, adding no bind logic of its own.
 */
package app.match.adapter

import app.binding.FrameLayoutBinding
import app.match.list.LoadMiniItemDelegate
import adapter.ItemViewHolder
class SimpleHolder(
    binding: FrameLayoutBinding,
) : ItemViewHolder<LoadMiniItemDelegate, FrameLayoutBinding>(binding)
