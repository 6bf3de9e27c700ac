/*
 * Binds a StakeDoubleType1Item that holds two optional stakes, each with its own name text, value
 * bundle and click wiring. Each side's handlers read stake1 or stake2 at tap time and share one
 * listener. A side whose stake is null ignores taps while the other side still works. bind uses a
 * payload item when present, stores both models, and then handles each side on its own. A null
 * model clears and resets that side; otherwise the side's name and value are bound with its own
 * change-direction payload.
 */
package app.stake.holder

import adapter.ItemKeys
import app.binding.ProgressDetailsBinding
import app.common.util.ViewUtils
import app.common.util.setOnClickAction
import app.stake.items.StakeDoubleType1Item
import app.ui.base3.StakeClickHandlers
import app.ui.callbacks2.CouponListener
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.StakeModel
import com.welteza.app.model.preparation1

class StakeDoubleViewHolder(binding: ProgressDetailsBinding) :
    StakeValueViewHolder<StakeDoubleType1Item, ProgressDetailsBinding>(binding) {

    /**
     * stake1 drives subtitle and stake1Views, and stake2 drives valueRight and stake2Views. bind
     * overwrites both on every call, including with null.
     */
    internal var stake1: StakeModel? = null
    internal var stake2: StakeModel? = null
    internal var listener: CouponListener? = null

    private val stake1Views: StakeValueViewHolder.StakeValueBundle
    private val stake2Views: StakeValueViewHolder.StakeValueBundle

    init {
        stake1Views = StakeValueViewHolder.StakeValueBundle(
            binding.progressBar1,
            binding.stake1ValueTextView,
            binding.stake1ValueBackgroundView,
            StakeClickHandlers(
                couponClickable = binding.stake1ValueBackgroundView,
                onClick = {
                    val stake = stake1 ?: return@StakeClickHandlers
                    listener?.onStakeChanged(stake)
                },
                onLongClick = {
                    listener?.onCouponCleared()
                }
            )
        )

        stake2Views = StakeValueViewHolder.StakeValueBundle(
            binding.progressBar2,
            binding.stake2ValueTextView,
            binding.stake2ValueBackgroundView,
            StakeClickHandlers(
                couponClickable = binding.stake2ValueBackgroundView,
                onClick = {
                    val stake = stake2 ?: return@StakeClickHandlers
                    listener?.onStakeChanged(stake)
                },
                onLongClick = {
                    listener?.onCouponCleared()
                }
            )
        )

        // The title is hidden once here. bind still sets its text and background, but nothing in
        // this class makes it visible again.
        ViewUtils.setVisible(binding.title, false)

        binding.stake1ValueBackgroundView.setOnClickAction {
            val stake = stake1 ?: return@setOnClickAction
            listener?.onCouponItemStateChanged(stake.couponItemState)
        }
        binding.stake2ValueBackgroundView.setOnClickAction {
            val stake = stake2 ?: return@setOnClickAction
            listener?.onCouponItemStateChanged(stake.couponItemState)
        }
    }

    override fun bind(item: StakeDoubleType1Item, listener: Any?, payloads: HashMap<Any, Any>) {
        var newItem = item

        val key = ItemKeys.getKey(newItem)
        val payloadItem = payloads[key] as? StakeDoubleType1Item
        if (payloadItem != null) {
            newItem = payloadItem
        }

        val newModel1 = newItem.firstStake
        val newModel2 = newItem.secondStake

        this.stake1 = newModel1
        this.stake2 = newModel2
        this.listener = listener as? CouponListener

        binding.apply {
            ViewUtils.setTextOrNull(title, newItem.groupName)

            title.setBackgroundResource(newItem.position)

            // Only the second value background takes a resource from the item. The first one keeps
            // whatever it already had.
            stake2ValueBackgroundView.setBackgroundResource(newItem.columnIndex)

            val subtitleText = subtitle
            val subtitleViews = stake1Views
            // Resetting a null side clears anything an earlier bind left there, so a holder
            // rebound to an item with only one stake shows the other side empty.
            if (newModel1 == null) {
                ViewUtils.setTextOrNull(subtitleText, null)
                ViewUtils.setEnabled(subtitleText, false)
                ViewUtils.setSelected(subtitleText, false)

                StakeValueViewHolder.resetViews(subtitleViews)
            } else {
                // Shows the name's preparation1 form, not the value used by the single-stake
                // holders.
                ViewUtils.setTextOrNull(subtitleText, newModel1.stake.name.preparation1)
                ViewUtils.setEnabled(subtitleText, newModel1.enabled)
                ViewUtils.setSelected(subtitleText, newModel1.selected)

                // The _1 and _2 suffixed keys keep each side's change direction separate, so an
                // update for one side never reaches the other side's bindStake call.
                bindStake(
                    views = subtitleViews,
                    stake = newModel1,
                    stakeDirection = payloads["StakeDoubleType1Item_change_direction_1"] as? ChangeDirection
                )
            }

            val valueRightText = valueRight
            val valueRightViews = stake2Views
            if (newModel2 == null) {
                ViewUtils.setTextOrNull(valueRightText, null)
                ViewUtils.setEnabled(valueRightText, false)
                ViewUtils.setSelected(valueRightText, false)

                StakeValueViewHolder.resetViews(valueRightViews)
            } else {
                ViewUtils.setTextOrNull(valueRightText, newModel2.stake.name.preparation1)
                ViewUtils.setEnabled(valueRightText, newModel2.enabled)
                ViewUtils.setSelected(valueRightText, newModel2.selected)

                bindStake(
                    views = valueRightViews,
                    stake = newModel2,
                    stakeDirection = payloads["StakeDoubleType1Item_change_direction_2"] as? ChangeDirection
                )
            }
        }
    }
}
