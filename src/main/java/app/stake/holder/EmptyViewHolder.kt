/*
 * Load items get a view holder over a plain frame layout that adds nothing to the base holder.
 */
package app.stake.holder

import app.stake.items.LoadItem

import adapter.ItemViewHolder
import app.binding.PlainFrameLayoutBinding

class EmptyViewHolder(binding: PlainFrameLayoutBinding) : ItemViewHolder<LoadItem, PlainFrameLayoutBinding>(binding)
