package app.ui.bonusitems

import android.view.ViewGroup
import android.view.LayoutInflater
import adapter.BaseItem
import adapter.ItemViewHolder
import adapter.ListItem
import app.binding.TextRowBinding2
import app.ui.delegates.BalanceItemViewHolder

/**
 * One line of text about a bonus (its end date, where it applies); id tells the lines apart.
 */
data class BonusTextItem(
    val id: Int,
    val text: CharSequence,
) : BaseItem<TextRowBinding2>() {

    override fun isSameItem(otherItem: ListItem): Boolean = otherItem is BonusTextItem && otherItem.id == id

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): TextRowBinding2 = TextRowBinding2.inflate(inflater, parent, false)

    override fun createViewHolder(binding: TextRowBinding2): ItemViewHolder<*, *> = BalanceItemViewHolder(binding)
}
