package sportitems

import adapter.BaseItem
import adapter.ItemViewHolder
import app.binding.TwoTextBinding
import app.ui.sport.SportSpacingViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * A caption between groups of sports, optionally with a medium space above it.
 */
data class SportSpacingItem(
    val text: String?,
    val hasTopSpace: Boolean,
) : BaseItem<TwoTextBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): TwoTextBinding =
        TwoTextBinding.inflate(inflater, parent, false)

    override fun createViewHolder(binding: TwoTextBinding): ItemViewHolder<*, *> = SportSpacingViewHolder(binding)
}
