package app.bonus

import app.binding.DoubleCardItemBinding
import app.common.util.MoneyFormatter
import app.common.util.ViewUtils
import app.common.util.setOnClickAction
import bonus.BonusItem
import bonus.callback.BonusCallback
import adapter.ItemKeys
import adapter.ItemViewHolder
import java.util.HashMap

class BonusViewHolder(binding: DoubleCardItemBinding) : ItemViewHolder<BonusItem, DoubleCardItemBinding>(binding) {
    var item: BonusItem? = null
    var callback: BonusCallback? = null

    /**
     * A card tap toggles: an active bonus is dismissed, an inactive one is selected.
     */
    init {
        binding.secondCard.setOnClickAction {
            item?.let { item ->
                callback?.let { callback ->
                    if (item.isActive) {
                        callback.onBonusDismissed(item.bonus)
                    } else {
                        callback.onBonusSelected(item.bonus)
                    }
                }
            }
        }
        // The icon always dismisses; it is visible only while the bonus is active.
        binding.secondIcon.setOnClickAction {
            item?.let { item ->
                callback?.onBonusDismissed(item.bonus)
            }
        }
    }

    override fun bind(item: BonusItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val key = ItemKeys.keyOf(item)
        val payloadListItem = payloads[key]
        // A payload item of the same type replaces the bound item
        val listItem = payloadListItem as? BonusItem ?: item

        this.item = listItem
        this.callback = listener as? BonusCallback

        val enabled = listItem.isEnabled
        val isActive = listItem.isActive
        val bonus = listItem.bonus

        // enabled gates the card and icon, while isActive drives the title states and which icon
        // shows.
        ViewUtils.setEnabled(binding.secondCard, enabled)
        ViewUtils.setEnabled(binding.secondIcon, enabled)
        ViewUtils.setText(binding.title, bonus.title)
        ViewUtils.setEnabled(binding.title, isActive)
        // The amount is formatted first, then wrapped with the user's currency.
        ViewUtils.setText(binding.secondTitle, MoneyFormatter.formatWithUserCurrency(MoneyFormatter.formatAmount(bonus.value), false))
        ViewUtils.setEnabled(binding.secondTitle, isActive)
        // Exactly one of secondIcon and icon is visible at a time.
        ViewUtils.setVisible(binding.secondIcon, isActive)
        ViewUtils.setVisible(binding.icon, isActive.not())
    }
}
