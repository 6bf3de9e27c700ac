package app.stake.holder

import app.binding.ProgressDetailBinding
import app.common.util.ViewUtils
import app.common.util.setOnClickAction
import app.stake.items.StakeDoubleType3Item
import app.ui.base3.StakeClickHandlers
import app.ui.callbacks2.CouponListener
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.StakeModel

/**
 * A two-slot stake row. Each slot also has a text line (titleText or subtitleText) that mirrors
 * its stake's name, enabled state and selected state.
 */
class StakeDoubleType3ViewHolder(
    binding: ProgressDetailBinding,
) : StakeViewHolderBase<StakeDoubleType3Item, ProgressDetailBinding>(binding) {

    /**
     * This is a var so the click lambdas created in init read the currently bound stake, not the
     * one present at construction.
     */
    private var stakeModel1: StakeModel? = null
    private var stakeModel2: StakeModel? = null
    private val stake1Views: StakeViews
    private val stake2Views: StakeViews
    private var stakeListener: CouponListener? = null

    init {
        run {
            val backgroundView = binding.stake1ValueBackgroundView
            val clickHandlers = StakeClickHandlers(
                couponClickable = backgroundView,
                onClick = { stakeModel1?.let { stakeListener?.onStakeChanged(it) } },
                onLongClick = { stakeListener?.onCouponCleared() },
            )
            stake1Views = StakeViews(
                progressBar = binding.progressBar1,
                contentView = binding.stake1ValueTextView,
                backgroundView = backgroundView,
                clickHandlers = clickHandlers,
            )
        }
        run {
            val backgroundView = binding.stake2ValueBackgroundView
            val clickHandlers = StakeClickHandlers(
                couponClickable = backgroundView,
                onClick = { stakeModel2?.let { stakeListener?.onStakeChanged(it) } },
                onLongClick = { stakeListener?.onCouponCleared() },
            )
            stake2Views = StakeViews(
                progressBar = binding.progressBar2,
                contentView = binding.stake2ValueTextView,
                backgroundView = backgroundView,
                clickHandlers = clickHandlers,
            )
        }

        binding.stake1ValueBackgroundView.setOnClickAction {
            // Ignored while this slot has no stake or the listener is not a CouponListener.
            stakeModel1?.let { stakeListener?.onCouponItemStateChanged(it.couponItemState) }
        }
        binding.stake2ValueBackgroundView.setOnClickAction {
            stakeModel2?.let { stakeListener?.onCouponItemStateChanged(it.couponItemState) }
        }
    }

    override fun bind(item: StakeDoubleType3Item, listener: Any?, payloads: HashMap<String, Any?>) {
        val realItem = getRealItem(
            item = item,
            payloads = payloads,
        )
        stakeModel1 = realItem.firstStake
        stakeModel2 = realItem.secondStake
        // A listener that is not a CouponListener becomes null, and every click in this holder
        // then does nothing.
        stakeListener = listener as? CouponListener

        binding.stake1ValueBackgroundView.setBackgroundResource(realItem.firstIndex)
        binding.stake2ValueBackgroundView.setBackgroundResource(realItem.secondIndex)

        realItem.firstStake.let { sm ->
            if (sm == null) {
                ViewUtils.setText(binding.titleText, null)
                ViewUtils.setEnabled(binding.titleText, false)
                ViewUtils.setSelected(binding.titleText, false)
                stake1Views.reset()
            } else {
                ViewUtils.setText(binding.titleText, sm.stake.info.name)
                ViewUtils.setEnabled(binding.titleText, sm.enabled)
                ViewUtils.setSelected(binding.titleText, sm.selected)
                bindStake(
                    stakeViews = stake1Views,
                    stakeModel = sm,
                    changeDirection = payloads["StakeDoubleType3Item_change_direction_1"] as? ChangeDirection,
                )
            }
        }

        // The second slot follows the same rule, paired with subtitleText and the "_2" direction
        // payload key.
        realItem.secondStake.let { sm ->
            if (sm == null) {
                ViewUtils.setText(binding.subtitleText, null)
                ViewUtils.setEnabled(binding.subtitleText, false)
                ViewUtils.setSelected(binding.subtitleText, false)
                stake2Views.reset()
            } else {
                ViewUtils.setText(binding.subtitleText, sm.stake.info.name)
                ViewUtils.setEnabled(binding.subtitleText, sm.enabled)
                ViewUtils.setSelected(binding.subtitleText, sm.selected)
                bindStake(
                    stakeViews = stake2Views,
                    stakeModel = sm,
                    changeDirection = payloads["StakeDoubleType3Item_change_direction_2"] as? ChangeDirection,
                )
            }
        }
    }
}
