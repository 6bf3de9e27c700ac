/*
 * Filter chip row that pairs a chip model with the action it stands for, drawn by an
 * ActionBannerHolder. The list adapter matches chips by action and redraws one when its data-class
 * value changes.
 */
package app.main.items

import adapter.BaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import android.view.LayoutInflater
import android.view.ViewGroup
import app.briremex.MainMatchesAction
import app.binding.ItemFilterChipBinding
import com.welteza.app.uiCore.widget.FilterChip.ChipModel
import app.topmatches.ActionBannerHolder

data class FilterChipItem(
    val model: ChipModel,
    val action: MainMatchesAction,
) : BaseItem<ItemFilterChipBinding>() {

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is FilterChipItem) return false
        // Data-class equals is used, so model and action must both match.
        return otherItem == this
    }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is FilterChipItem) return false
        // The action alone identifies a chip, so the same action with a new model is one row whose
        // content changed.
        return otherItem.action == action
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemFilterChipBinding {
        return ItemFilterChipBinding.inflate(inflater, parent)
    }

    override fun createViewHolder(binding: ItemFilterChipBinding): AnyItemViewHolder {
        return ActionBannerHolder(binding)
    }
}
