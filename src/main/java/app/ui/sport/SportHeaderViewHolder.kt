/*
 * Shows the sport header item in a single frame layout and adds no members.
 */
package app.ui.sport

import adapter.ItemViewHolder
import app.binding.SingleFrameBinding
import app.line.items.SportHeaderItem

class SportHeaderViewHolder(
    binding: SingleFrameBinding,
) : ItemViewHolder<SportHeaderItem, SingleFrameBinding>(binding)
