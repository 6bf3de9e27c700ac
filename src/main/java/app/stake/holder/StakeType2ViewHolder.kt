package app.stake.holder

import adapter.ItemViewHolder
import app.binding.ViewCardBinding
import app.common.util.ViewUtils
import app.stake.items.StakeDoubleType3HeaderItem

class StakeType2ViewHolder(
    binding: ViewCardBinding
) : ItemViewHolder<StakeDoubleType3HeaderItem, ViewCardBinding>(binding) {

    init {
        // The separator is set once here because bind never touches it.
        ViewUtils.setEnabled(binding.separator, false)
    }

    override fun bind(item: StakeDoubleType3HeaderItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val realItem = getRealItem(
            item = item,
            payloads = payloads,
        )
        // firstLabel goes to errorText and secondLabel goes to topText.
        ViewUtils.setText(binding.errorText, realItem.firstLabel)
        ViewUtils.setText(binding.topText, realItem.secondLabel)
    }
}
