package app.stake.holder

import app.binding.DualProgressBinding
import app.common.util.ViewUtils
import app.common.util.setOnClickAction
import app.stake.items.StakeDoubleType1Item
import app.ui.base3.StakeClickHandlers
import app.ui.callbacks2.CouponListener
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.StakeModel

/**
 * Binds the two stake slots of one StakeDoubleType1Item. Each slot has its own StakeModel, its own
 * views and its own payload key.
 */
class StakeDoubleType1ViewHolder(
    binding: DualProgressBinding,
) : StakeViewHolderBase<StakeDoubleType1Item, DualProgressBinding>(binding) {

    /**
     * This is a var because the click lambdas built once in init read it at click time. A reused
     * holder therefore reports the stake bound most recently.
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
        // The title is hidden once here, yet bind still writes its text and background.
        ViewUtils.setVisible(binding.title, false)

        binding.stake1ValueBackgroundView.setOnClickAction {
            // Nothing is reported while this slot has no stake or the listener is not a
            // CouponListener.
            stakeModel1?.let { stakeListener?.onCouponItemStateChanged(it.couponItemState) }
        }

        binding.stake2ValueBackgroundView.setOnClickAction {
            stakeModel2?.let { stakeListener?.onCouponItemStateChanged(it.couponItemState) }
        }
    }

    override fun bind(item: StakeDoubleType1Item, listener: Any?, payloads: HashMap<String, Any?>) {
        val realItem = getRealItem(
            item = item,
            payloads = payloads,
        )
        stakeModel1 = realItem.firstStake
        stakeModel2 = realItem.secondStake
        // A listener that is not a CouponListener becomes null, which silences every click handler
        // built in init.
        stakeListener = listener as? CouponListener

        ViewUtils.setText(binding.title, realItem.matchId)
        binding.title.setBackgroundResource(realItem.firstIndex)
        binding.stake2ValueBackgroundView.setBackgroundResource(realItem.secondIndex)
        // A missing stake resets the slot's views instead of leaving whatever an earlier bind put
        // there. A missing or other-typed direction payload arrives as null.
        realItem.firstStake?.let {
            bindStake(
                stakeViews = stake1Views,
                stakeModel = it,
                changeDirection = payloads["StakeDoubleType1Item_change_direction_1"] as? ChangeDirection,
            )
        } ?: run { stake1Views.reset() }
        realItem.secondStake?.let {
            bindStake(
                stakeViews = stake2Views,
                stakeModel = it,
                changeDirection = payloads["StakeDoubleType1Item_change_direction_2"] as? ChangeDirection,
            )
        } ?: run { stake2Views.reset() }
    }
}
