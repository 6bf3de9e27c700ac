/*
 * Describes a list header row that carries two text labels. Both isItemSame and isContentSame
 * compare the two labels, so list diffing treats a header whose labels change as a removed item
 * plus a new one, not as an update in place. The binding is inflated without attaching it to the
 * parent and is handed to StakePairViewHolder for display.
 */
package app.stake.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemStakeDoubleType2HeaderBinding
import app.stake.holder.StakePairViewHolder
import adapter.BaseItem
import adapter.ItemViewHolder
import adapter.ListItem
class StakeDoubleType2HeaderItem(
    val label1: String,
    val label2: String,
) : BaseItem<ItemStakeDoubleType2HeaderBinding>() {

    override fun isContentSame(otherItem: ListItem): Boolean {
        val otherItem = otherItem as? StakeDoubleType2HeaderItem ?: return false
        return otherItem.label1 == label1 &&
                otherItem.label2 == label2
    }

    override fun isItemSame(otherItem: ListItem): Boolean {
        val otherItem = otherItem as? StakeDoubleType2HeaderItem ?: return false
        return otherItem.label1 == label1 &&
                otherItem.label2 == label2
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemStakeDoubleType2HeaderBinding {
        return ItemStakeDoubleType2HeaderBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ItemStakeDoubleType2HeaderBinding): ItemViewHolder<*, *> {
        return StakePairViewHolder(binding)
    }
}
