/*
 * Holder for a ShareBetGifLoadingItem over an empty layout; it adds no binding logic of its own.
 */
package app.itemholder.image

import app.binding.EmptyLayoutBinding
import adapter.ItemViewHolder
import fenrinor.items.ShareBetGifLoadingItem

class PlaceholderHolder(
        binding: EmptyLayoutBinding
) : ItemViewHolder<ShareBetGifLoadingItem, EmptyLayoutBinding>(binding)
