/*
 * Binds a header with two labels. The separator is disabled once at creation, since bind never
 * touches it. Each bind copies the resolved item's two labels into the text views.
 */
package app.stake.holder

import adapter.ItemViewHolder
import app.binding.ItemStakeDoubleType3HeaderBinding
import app.common.util.ViewUtils
import app.stake.items.StakeDoubleType3HeaderItem

class StakeType2ViewHolder(
    binding: ItemStakeDoubleType3HeaderBinding
) : ItemViewHolder<StakeDoubleType3HeaderItem, ItemStakeDoubleType3HeaderBinding>(binding) {

    init {
        ViewUtils.setEnabled(binding.separator, false)
    }

    override fun bind(item: StakeDoubleType3HeaderItem, listener: Any?, payloads: HashMap<Any, Any>) {
        // Labels are read from the result of getRealItem, not from the passed item directly.
        val realItem = getRealItem(
            item = item,
            payloads = payloads,
        )
        // label1 goes to titleText and label2 goes to subtitleText.
        ViewUtils.setText(binding.titleText, realItem.label1)
        ViewUtils.setText(binding.subtitleText, realItem.label2)
    }
}
