/*
 * Binds a StakeColumnItem whose stake model may be null, showing either the stake's name and value
 * or an empty, disabled cell. Clicks are wired once in init and read the stake and listener fields
 * at tap time. They therefore follow the latest bind, and the taps do nothing while the stake is
 * null. bind prefers a payload item, sets the background from the item, and then either resets or
 * binds the value views.
 */
package app.stake.holder

import adapter.ItemKeys
import app.binding.StakeColumnBinding
import app.common.util.ViewUtils
import app.common.util.setOnClickAction
import app.stake.items.StakeColumnItem
import app.ui.base3.StakeClickHandlers
import app.ui.callbacks2.CouponListener
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.StakeModel

class StakeColumnViewHolder(binding: StakeColumnBinding) :
    StakeValueViewHolder<StakeColumnItem, StakeColumnBinding>(binding) {

    /**
     * A bind with no stake sets this back to null, so the two tap handlers return early while the
     * long-press handler still fires.
     */
    private var stake: StakeModel? = null
    private var listener: CouponListener? = null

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

        binding.valueBackgroundView.setOnClickAction {
            val stake = stake ?: return@setOnClickAction
            listener?.onCouponItemStateChanged(stake.couponItemState)
        }
    }

    override fun bind(item: StakeColumnItem, listener: Any?, payloads: HashMap<Any, Any>) {
        var newItem = item

        val key = ItemKeys.getKey(newItem)
        // Because of the as? cast, a missing or differently typed payload keeps the original item.
        val payloadItem = payloads[key] as? StakeColumnItem
        if (payloadItem != null) {
            newItem = payloadItem
        }

        val newModel = newItem.stakeModel

        this.stake = newModel
        this.listener = listener as? CouponListener

        binding.apply {
            valueBackgroundView.setBackgroundResource(newItem.columnIndex)

            // The text, enabled state, selected state and value bundle are all reset so that
            // nothing from an earlier bind stays on screen when this item has no stake.
            if (newModel == null) {
                ViewUtils.setTextOrNull(nameTextView, null)
                ViewUtils.setEnabled(nameTextView, false)
                ViewUtils.setSelected(nameTextView, false)

                StakeValueViewHolder.resetViews(stakeViews)
            } else {
                ViewUtils.setTextOrNull(nameTextView, newModel.stake.name.value)
                ViewUtils.setEnabled(nameTextView, newModel.enabled)
                ViewUtils.setSelected(nameTextView, newModel.selected)

                // The direction is null unless the payload map holds a ChangeDirection under this
                // fixed string key.
                bindStake(
                    views = stakeViews,
                    stake = newModel,
                    stakeDirection = payloads["StakeColumnItem_change_direction"] as? ChangeDirection
                )
            }
        }
    }
}
