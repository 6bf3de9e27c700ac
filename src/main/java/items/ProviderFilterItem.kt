/*
 * Filter chip item pairing a chip model with a video provider, shown through a
 * MatchSectionViewHolder. Identity is the provider id, content is the model and provider together.
 */
package items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.welteza.app.uiCore.widget.FilterChip
import app.binding.ItemFilterChipBinding
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import video.VideoProvider
import app.ui.matchList.MatchSectionViewHolder

data class ProviderFilterItem(
    val model: FilterChip.ChipModel,
    val provider: VideoProvider,
) : SimpleBaseItem() {

    override fun isContentSame(otherItem: ListItem): Boolean {
        if (otherItem !is ProviderFilterItem) return false
        return otherItem.model == model
            && otherItem.provider == provider
    }

    /**
     * Example: two items for the same provider id but different chip models are the same item with
     * changed content.
     */
    override fun isItemSame(otherItem: ListItem): Boolean {
        if (otherItem !is ProviderFilterItem) return false
        return otherItem.provider.id == provider.id
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemFilterChipBinding.inflate(inflater, parent)

    /**
     * The cast holds only for bindings made by createBinding.
     */
    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder =
        MatchSectionViewHolder(binding as ItemFilterChipBinding)
}
