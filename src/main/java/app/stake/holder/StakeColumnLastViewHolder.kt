/*
 * Binds one stake's name and value views for a StakeColumnLastItem and reports taps to a
 * CouponListener. The click handlers are set up once in init. They read the stake and listener
 * fields at tap time, so they act on whatever the latest bind stored. bind uses a payload item
 * when one is present, updates the name text, and then passes the value views and any
 * change-direction payload to the base bindStake.
 */
package app.stake.holder

import adapter.ItemKeys
import app.binding.StakeColumnLastBinding
import app.common.util.ViewUtils
import app.common.util.setOnClickAction
import app.stake.items.StakeColumnLastItem
import app.ui.base3.StakeClickHandlers
import app.ui.callbacks2.CouponListener
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.StakeModel

class StakeColumnLastViewHolder(binding: StakeColumnLastBinding) :
    StakeValueViewHolder<StakeColumnLastItem, StakeColumnLastBinding>(binding) {

    /**
     * This is null until the first bind. The tap handlers return early while it is null, but the
     * long-press handler does not read it.
     */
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

        binding.valueBackgroundView.setOnClickAction {
            val stake = stake ?: return@setOnClickAction
            listener?.onCouponItemStateChanged(stake.couponItemState)
        }
    }

    override fun bind(item: StakeColumnLastItem, listener: Any?, payloads: HashMap<Any, Any>) {
        var newItem = item

        val key = ItemKeys.getKey(newItem)
        val payloadItem = payloads[key] as? StakeColumnLastItem
        if (payloadItem != null) {
            newItem = payloadItem
        }

        val newModel = newItem.stakeModel
        this.stake = newModel
        // If the listener is not a CouponListener, this field becomes null and every listener call
        // is skipped.
        this.listener = listener as? CouponListener

        binding.apply {
            ViewUtils.setTextOrNull(nameTextView, newModel.stake.name.value)
            ViewUtils.setEnabled(nameTextView, newModel.enabled)
            ViewUtils.setSelected(nameTextView, newModel.selected)

            // The direction is looked up under a fixed string key, not the item key. It is null
            // when the entry is absent or is not a ChangeDirection.
            bindStake(
                views = stakeViews,
                stake = newModel,
                stakeDirection = payloads["StakeColumnLastItem_change_direction"] as? ChangeDirection
            )
        }
    }
}
