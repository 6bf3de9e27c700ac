/*
 * Binds a StakeDefaultItem as a row with a title and one stake value. Taps on both the title and
 * the value background are reported to a CouponListener as coupon item state changes. The handlers
 * are wired once in init and read the stake and listener fields at tap time, so they follow the
 * latest bind. bind uses a payload item when one is stored under the item's key, sets both
 * backgrounds from item fields, fills the title, and then hands the value views to bindStake.
 */
package app.stake.holder

import adapter.ItemKeys
import app.binding.ProgressRowBinding
import app.common.util.ViewUtils
import app.common.util.setOnClickAction
import app.stake.items.StakeDefaultItem
import app.ui.base3.StakeClickHandlers
import app.ui.callbacks2.CouponListener
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.StakeModel

class StakeDefaultViewHolder(binding: ProgressRowBinding) :
    StakeValueViewHolder<StakeDefaultItem, ProgressRowBinding>(binding) {

    internal var stake: StakeModel? = null
    internal var listener: CouponListener? = null
    private val stakeViews: StakeValueViewHolder.StakeValueBundle

    init {
        stakeViews = StakeValueViewHolder.StakeValueBundle(
            binding.progressBar,
            binding.valueTextView,
            binding.valueBackgroundView,
            StakeClickHandlers(
                couponClickable = binding.valueBackgroundView,
                onClick = {
                    val stake = stake ?: return@StakeClickHandlers
                    listener?.onStakeChanged(stake)
                },
                onLongClick = {
                    listener?.onCouponCleared()
                }
            )
        )

        // The title has the same action as the value background, so a tap on either part of the
        // row reports the stake's coupon item state.
        binding.titleText.setOnClickAction {
            val stake = stake ?: return@setOnClickAction
            listener?.onCouponItemStateChanged(stake.couponItemState)
        }

        binding.valueBackgroundView.setOnClickAction {
            val stake = stake ?: return@setOnClickAction
            listener?.onCouponItemStateChanged(stake.couponItemState)
        }
    }

    override fun bind(item: StakeDefaultItem, listener: Any?, payloads: HashMap<Any, Any>) {
        var newItem = item

        val key = ItemKeys.getKey(newItem)
        val payloadItem = payloads[key] as? StakeDefaultItem
        if (payloadItem != null) {
            newItem = payloadItem
        }

        val newModel = newItem.stakeModel

        this.stake = newModel
        // If the listener argument is not a CouponListener, this stays null and every listener
        // call is skipped.
        this.listener = listener as? CouponListener

        binding.apply {
            titleText.setBackgroundResource(newItem.position)

            valueBackgroundView.setBackgroundResource(newItem.columnCount)

            ViewUtils.setTextOrNull(titleText, newModel.stake.name.value)
            ViewUtils.setEnabled(titleText, newModel.enabled)
            ViewUtils.setSelected(titleText, newModel.selected)

            bindStake(
                views = stakeViews,
                stake = newModel,
                stakeDirection = payloads["StakeDefaultItem_change_direction"] as? ChangeDirection
            )
        }
    }
}
