package listitems

import app.binding.DoubleLayoutBinding
import app.login.ui.SingleButtonViewHolder
import adapter.BaseItem
import adapter.AnyItemViewHolder as ItemViewHolder

/**
 * A row with a single button, drawn from a double layout.
 */
class SingleButtonItem : BaseItem<DoubleLayoutBinding>() {

    override fun createViewHolder(binding: DoubleLayoutBinding): ItemViewHolder = SingleButtonViewHolder(binding)

    companion object {
        val default = SingleButtonItem()
    }
}
