/*
 * Holds SimpleFrameBinding rows for LoadMaxItemDelegate items, adding no bind logic of its own.
 */
package app.match.adapter

import app.binding.SimpleFrameBinding
import app.match.list.LoadMaxItemDelegate
import adapter.ItemViewHolder
class BlankHolder(
    binding: SimpleFrameBinding
) : ItemViewHolder<LoadMaxItemDelegate, SimpleFrameBinding>(binding)
