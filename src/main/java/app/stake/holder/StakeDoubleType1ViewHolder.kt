/*
 * Binds a row with two stake slots. The constructor builds one view bundle and one set of click
 * handlers per slot. Each bind stores the item's two stake models and the listener in fields, and
 * the handlers read those fields only when a click happens. Each slot is drawn from its own model
 * and its own change-direction payload, or reset when its model is null. A click before the first
 * bind, or on a slot whose model is null, reaches no listener.
 */
package app.stake.holder

import app.binding.ItemStakeDoubleType2Binding
import app.common.util.ViewUtils
import app.common.util.setOnClickAction
import app.stake.items.StakeDoubleType2Item
import app.ui.base3.StakeClickHandlers
import app.ui.callbacks2.CouponListener
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.StakeModel

/**
 * Binds the two stake slots of one StakeDoubleType2Item. Each slot has its own StakeModel, its own
 * views and its own payload key.
 */
class StakeDoubleType1ViewHolder(
    binding: ItemStakeDoubleType2Binding,
) : StakeValueViewHolder<StakeDoubleType2Item, ItemStakeDoubleType2Binding>(binding) {

    /**
     * These fields are rewritten on every bind. The click lambdas built in init read them at click
     * time, so a click acts on the item currently bound, not the one present when the holder was
     * created.
     */
    private var stakeModel1: StakeModel? = null
    private var stakeModel2: StakeModel? = null
    private lateinit var stake1Views: StakeValueViewHolder.StakeValueBundle
    private lateinit var stake2Views: StakeValueViewHolder.StakeValueBundle
    private var stakeListener: CouponListener? = null

    init {
        // The two run blocks keep each slot's local backgroundView apart. Slot 1 and slot 2 differ
        // only in which views and which model field they use.
        run {
            val backgroundView = binding.stake1ValueBackgroundView
            val clickHandlers = StakeClickHandlers(
                couponClickable = backgroundView,
                onClick = { stakeModel1?.let { stakeListener?.onStakeChanged(it) } },
                onLongClick = { stakeListener?.onCouponCleared() },
            )
            stake1Views = StakeValueViewHolder.StakeValueBundle(
                binding.progressBar1,
                binding.stake1ValueTextView,
                backgroundView,
                clickHandlers,
            )
        }
        run {
            val backgroundView = binding.stake2ValueBackgroundView
            val clickHandlers = StakeClickHandlers(
                couponClickable = backgroundView,
                onClick = { stakeModel2?.let { stakeListener?.onStakeChanged(it) } },
                onLongClick = { stakeListener?.onCouponCleared() },
            )
            stake2Views = StakeValueViewHolder.StakeValueBundle(
                binding.progressBar2,
                binding.stake2ValueTextView,
                backgroundView,
                clickHandlers,
            )
        }
        ViewUtils.setVisible(binding.title, false)

        // This click action is registered on the same background view that was already given to
        // the bundle's handlers. It forwards the slot model's couponItemState rather than the
        // model itself.
        binding.stake1ValueBackgroundView.setOnClickAction {
            stakeModel1?.let { stakeListener?.onCouponItemStateChanged(it.couponItemState) }
        }

        binding.stake2ValueBackgroundView.setOnClickAction {
            stakeModel2?.let { stakeListener?.onCouponItemStateChanged(it.couponItemState) }
        }
    }

    override fun bind(item: StakeDoubleType2Item, listener: Any?, payloads: HashMap<Any, Any>) {
        val realItem = getRealItem(
            item = item,
            payloads = payloads,
        )
        stakeModel1 = realItem.firstStake
        stakeModel2 = realItem.secondStake
        // A listener of any other type casts to null here, which turns every slot click callback
        // into a no-op.
        stakeListener = listener as? CouponListener

        ViewUtils.setText(binding.title, realItem.matchId)
        binding.title.setBackgroundResource(realItem.firstIndex)
        binding.stake2ValueBackgroundView.setBackgroundResource(realItem.secondIndex)
        // A null slot resets its bundle, so a recycled holder does not keep showing the previous
        // item's value. A missing or non-ChangeDirection payload entry passes null as the
        // direction.
        realItem.firstStake?.let {
            bindStake(
                views = stake1Views,
                stake = it,
                stakeDirection = payloads["StakeDoubleType2Item_change_direction_1"] as? ChangeDirection,
            )
        } ?: run { StakeValueViewHolder.resetViews(stake1Views) }
        realItem.secondStake?.let {
            bindStake(
                views = stake2Views,
                stake = it,
                stakeDirection = payloads["StakeDoubleType2Item_change_direction_2"] as? ChangeDirection,
            )
        } ?: run { StakeValueViewHolder.resetViews(stake2Views) }
    }
}
