/*
 * Binds a row with two stake slots, each pairing a stake value bundle with a text label: titleText
 * follows the first model and subtitleText the second. Construction wires per-slot click handlers
 * that read the model and listener fields. Bind refreshes those fields before drawing anything, so
 * clicks act on the latest bound item. For each slot the label copies the stake's name, enabled
 * and selected flags, and the value bundle is bound with that slot's change-direction payload. A
 * null model instead clears the label, marks it disabled and unselected, and resets the bundle.
 */
package app.stake.holder

import app.binding.ItemStakeDoubleType3Binding
import app.common.util.ViewUtils
import app.common.util.setOnClickAction
import app.stake.items.StakeDoubleType3Item
import app.ui.base3.StakeClickHandlers
import app.ui.callbacks2.CouponListener
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.StakeModel

class StakeDoubleType3ViewHolder(
    binding: ItemStakeDoubleType3Binding,
) : StakeValueViewHolder<StakeDoubleType3Item, ItemStakeDoubleType3Binding>(binding) {

    /**
     * Null until bind runs and whenever the bound item lacks that slot. The click lambdas check
     * for null and then do nothing.
     */
    private var stakeModel1: StakeModel? = null
    private var stakeModel2: StakeModel? = null
    private lateinit var stake1Views: StakeValueViewHolder.StakeValueBundle
    private lateinit var stake2Views: StakeValueViewHolder.StakeValueBundle
    /**
     * Set from the bind listener through a safe cast, so a listener that is not a CouponListener
     * leaves it null and silences all slot clicks.
     */
    private var stakeListener: CouponListener? = null

    init {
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

        // Registered on the same background views already handed to the bundle handlers. It
        // forwards the slot model's couponItemState instead of the model.
        binding.stake1ValueBackgroundView.setOnClickAction {
            stakeModel1?.let { stakeListener?.onCouponItemStateChanged(it.couponItemState) }
        }
        binding.stake2ValueBackgroundView.setOnClickAction {
            stakeModel2?.let { stakeListener?.onCouponItemStateChanged(it.couponItemState) }
        }
    }

    override fun bind(item: StakeDoubleType3Item, listener: Any?, payloads: HashMap<Any, Any>) {
        val realItem = getRealItem(
            item = item,
            payloads = payloads,
        )
        stakeModel1 = realItem.firstStake
        stakeModel2 = realItem.secondStake
        stakeListener = listener as? CouponListener

        // The background resources come straight from firstIndex and secondIndex, so those fields
        // must hold ids that setBackgroundResource accepts.
        binding.stake1ValueBackgroundView.setBackgroundResource(realItem.firstIndex)
        binding.stake2ValueBackgroundView.setBackgroundResource(realItem.secondIndex)

        // The null branch resets every label property explicitly. Leaving any of them out would
        // let a recycled holder show the previous stake's name, or its enabled or selected look,
        // on an empty slot.
        realItem.firstStake.let { sm ->
            if (sm == null) {
                ViewUtils.setText(binding.titleText, null)
                ViewUtils.setEnabled(binding.titleText, false)
                ViewUtils.setSelected(binding.titleText, false)
                StakeValueViewHolder.resetViews(stake1Views)
            } else {
                ViewUtils.setText(binding.titleText, sm.stake.name.value)
                ViewUtils.setEnabled(binding.titleText, sm.enabled)
                ViewUtils.setSelected(binding.titleText, sm.selected)
                // The payload keys end in _1 and _2, so each slot reads only its own direction. An
                // absent or mistyped entry yields null.
                bindStake(
                    views = stake1Views,
                    stake = sm,
                    stakeDirection = payloads["StakeDoubleType3Item_change_direction_1"] as? ChangeDirection,
                )
            }
        }

        realItem.secondStake.let { sm ->
            if (sm == null) {
                ViewUtils.setText(binding.subtitleText, null)
                ViewUtils.setEnabled(binding.subtitleText, false)
                ViewUtils.setSelected(binding.subtitleText, false)
                StakeValueViewHolder.resetViews(stake2Views)
            } else {
                ViewUtils.setText(binding.subtitleText, sm.stake.name.value)
                ViewUtils.setEnabled(binding.subtitleText, sm.enabled)
                ViewUtils.setSelected(binding.subtitleText, sm.selected)
                bindStake(
                    views = stake2Views,
                    stake = sm,
                    stakeDirection = payloads["StakeDoubleType3Item_change_direction_2"] as? ChangeDirection,
                )
            }
        }
    }
}
