package sportitems

import androidx.annotation.StringRes
import adapter.BaseItem
import adapter.ItemViewHolder
import app.binding.TwoTextBinding
import app.ui.sport.SportSpacingViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * A section caption in the sports list (pinned, all sports), with a medium space above it when
 * another section comes first.
 */
data class SportSpacingItem(
    @StringRes val text: Int,
    val hasTopSpace: Boolean,
) : BaseItem<TwoTextBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): TwoTextBinding =
        TwoTextBinding.inflate(inflater, parent, false)

    override fun createViewHolder(binding: TwoTextBinding): ItemViewHolder<*, *> = SportSpacingViewHolder(binding)
}
