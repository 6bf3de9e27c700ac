/*
 * Describes a list header row with two text labels, used with the three-column stake rows.
 * Identity and content equality both compare the two labels, so diffing never reports a changed
 * header, only a replaced one. The binding is inflated without attaching it to the parent and is
 * wrapped in StakeType2ViewHolder.
 */
package app.stake.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemStakeDoubleType3HeaderBinding
import app.stake.holder.StakeType2ViewHolder
import adapter.BaseItem
import adapter.ItemViewHolder
import adapter.ListItem
class StakeDoubleType3HeaderItem(
    val label1: String,
    val label2: String,
) : BaseItem<ItemStakeDoubleType3HeaderBinding>() {

    override fun isContentSame(otherItem: ListItem): Boolean {
        val otherItem = otherItem as? StakeDoubleType3HeaderItem ?: return false
        return otherItem.label1 == label1 &&
                otherItem.label2 == label2
    }

    override fun isItemSame(otherItem: ListItem): Boolean {
        val otherItem = otherItem as? StakeDoubleType3HeaderItem ?: return false
        return otherItem.label1 == label1 &&
                otherItem.label2 == label2
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemStakeDoubleType3HeaderBinding {
        return ItemStakeDoubleType3HeaderBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ItemStakeDoubleType3HeaderBinding): ItemViewHolder<*, *> {
        return StakeType2ViewHolder(binding)
    }
}
