/*
 * Binds one bonus row: a name, a value and a hidden value that cross-fade on the balance-hidden
 * flag, an optional action icon and a new-marker footer. Both click handlers are registered once
 * in init. They read the item and callback stored by the latest bind, so taps before any bind are
 * ignored.
 */
package app.transactions.view

import app.binding.CardStatsBinding
import app.bonus.callback.BonusCallback
import adapter.ItemViewHolder
import adapter.itemKeyOf
import app.common.util.animateAlpha
import app.common.util.booleanToFloat
import app.common.util.getColorStateList
import app.common.util.getColorStateListOrNull
import app.common.util.getHolderContext
import app.common.util.setIconResource
import app.common.util.setIconTint
import app.common.util.setOnClickAction
import app.common.util.setTextOrHide
import app.common.util.setVisibleOrGone
import app.transactions.items.BonusItem
import com.welteza.app.model.KoinHelper

class BonusInfoViewHolder(binding: CardStatsBinding) :
    ItemViewHolder<BonusItem, CardStatsBinding>(binding) {

    private val logger by lazy { KoinHelper.logger }

    private var listener: BonusCallback? = null
    private var currentItem: BonusItem? = null

    init {
        // Taps are dropped until bind has stored both an item and a BonusCallback.
        binding.root.setOnClickAction {
            logger.logWithTag("BonusVH click 1", "NEW_BONUSES_DEBUG_TAG")
            val item = currentItem ?: return@setOnClickAction
            (listener ?: return@setOnClickAction).run {
                logger.logWithTag("BonusVH click 2", "NEW_BONUSES_DEBUG_TAG")
                onBonusSelected(item.bonus)
            }
        }
        binding.icon.setOnClickAction {
            // The icon forwards its nav command with a null tag, and bind shows the icon only when
            // a command exists.
            val navCmd = currentItem?.additionNavCmd ?: return@setOnClickAction
            listener?.openNavCmd(null, navCmd)
        }
    }

    override fun bind(item: BonusItem, payload: Any?, payloads: HashMap<Any, Any>) {
        // If payloads holds a BonusItem under this item's key, that entry is used in place of the
        // item passed in.
        val updatedItem = (payloads[itemKeyOf(item)] as? BonusItem) ?: item
        currentItem = updatedItem

        // A payload that isn't a BonusCallback clears the listener, which silences both click
        // handlers.
        listener = payload as? BonusCallback

        with(binding) {
            val color = getHolderContext().getColorStateListOrNull(updatedItem.additionActionTintResId)?.defaultColor
            icon.setIconTint(color)
            icon.setIconResource(updatedItem.additionActionIconResId)
            icon.setVisibleOrGone(updatedItem.additionNavCmd != null)
            valueText.setTextOrHide(updatedItem.bonusName)
            captionText.setTextOrHide(updatedItem.bonusValue)
            titleText.setTextOrHide(updatedItem.bonusHiddenValue)
            // captionText and titleText are driven by opposite values of isBalanceHidden, so they
            // cross-fade when the flag flips, without a pulse.
            captionText.animateAlpha(booleanToFloat(!updatedItem.isBalanceHidden), duration = 500, withPulse = false)
            titleText.animateAlpha(booleanToFloat(updatedItem.isBalanceHidden), duration = 500, withPulse = false)
            footerText.setVisibleOrGone(updatedItem.isNew)
        }
    }

    override fun onRecycled() {
    }
}
