package sportitems

import adapter.BaseItem
import adapter.ItemViewHolder
import app.binding.ShimmerLoadingBinding
import app.ui.sport.SportFooterViewHolder

/**
 * The loading row at the end of the sports list.
 */
object SportFooterItem : BaseItem<ShimmerLoadingBinding>() {

    override fun createViewHolder(binding: ShimmerLoadingBinding): ItemViewHolder<*, *> = SportFooterViewHolder(binding)
}
