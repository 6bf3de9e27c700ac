/*
 * Holder for EmptyChatItem rows that overrides nothing from ItemViewHolder.
 */
package app.livechat.adapter

import app.binding.MinimalLayoutBinding
import app.livechat.adapter2.EmptyChatItem
import adapter.ItemViewHolder
class ChatUnsupportedViewHolder(binding: MinimalLayoutBinding) :
    ItemViewHolder<EmptyChatItem, MinimalLayoutBinding>(binding)
