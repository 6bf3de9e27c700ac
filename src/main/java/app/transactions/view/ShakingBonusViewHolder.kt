/*
 * Binds the balance header: visible and hidden balance texts that cross-fade, a Lottie toggle that
 * plays only when the hidden flag changes between binds, and click actions for deposit, withdraw,
 * promo code and balance display. The previous hidden flag is kept across binds to tell a real
 * change from a first bind. It is cleared on recycle, together with the shake animator and the
 * view's offset.
 */
package app.transactions.view

import android.animation.ValueAnimator
import app.binding.LottieTextBinding
import app.bonus.callback.BalanceInfoCallback
import animation.AnimationUtils
import adapter.ItemViewHolder
import adapter.itemKeyOf
import app.common.util.animateAlpha
import app.common.util.booleanToFloat
import app.common.util.getHolderContext
import app.common.util.setLottieProgress
import app.common.util.setOnClickAction
import app.common.util.setTextOrHide
import app.transactions.items.BalanceHeaderItem
import com.welteza.app.kz.R

class ShakingBonusViewHolder(binding: LottieTextBinding) :
    ItemViewHolder<BalanceHeaderItem, LottieTextBinding>(binding) {

    internal val shakeAnimator: ValueAnimator
    private var listener: BalanceInfoCallback? = null
    /**
     * Null means there has been no bind since creation or the last recycle; otherwise it holds
     * isBalanceHidden from the previous bind.
     */
    private var lastIsSelected: Boolean? = null

    init {
        val animationsDistance = getHolderContext().resources.getDimension(R.dimen.smallSpace)
        binding.run {
            secondLayout.setOnClickAction { listener?.onDepositClick() }
            thirdLayout.setOnClickAction { listener?.onWithdrawClick() }
            labelText.setOnClickAction { listener?.onPromoCodeClick() }
            animationView.setOnClickAction { listener?.onDisplayBalanceClick() }
        }

        // The keyframes 0, -d, d, -d, d, 0 over 700 ms swing the animation view left and right and
        // bring it back to rest, where d is the smallSpace dimension.
        shakeAnimator = ValueAnimator.ofFloat(
            0f,
            -animationsDistance, animationsDistance,
            -animationsDistance, animationsDistance,
            0f,
        ).apply {
            duration = 700
            addUpdateListener(TranslationUpdateListener(0, binding))
        }
    }

    override fun bind(item: BalanceHeaderItem, payload: Any?, payloads: HashMap<Any, Any>) {
        val updatedItem = (payloads[itemKeyOf(item)] as? BalanceHeaderItem) ?: item

        listener = payload as? BalanceInfoCallback

        // The first bind after creation or recycle gives false because lastIsSelected is null; a
        // later bind with isBalanceHidden true after false gives true.
        val hasBalanceChanged = with(updatedItem) { lastIsSelected != null && lastIsSelected != isBalanceHidden }
        lastIsSelected = updatedItem.isBalanceHidden

        with(binding) {
            subtitleText.setTextOrHide(updatedItem.balanceText)
            captionText.setTextOrHide(updatedItem.bonusBalanceText)
            titleText.setTextOrHide(updatedItem.balanceHiddenText)
            valueText.setTextOrHide(updatedItem.bonusBalanceHiddenText)

            subtitleText.animateAlpha(booleanToFloat(!updatedItem.isBalanceHidden), duration = 500, withPulse = hasBalanceChanged)
            captionText.animateAlpha(booleanToFloat(!updatedItem.isBalanceHidden), duration = 500, withPulse = hasBalanceChanged)
            titleText.animateAlpha(booleanToFloat(updatedItem.isBalanceHidden), duration = 500, withPulse = hasBalanceChanged)
            valueText.animateAlpha(booleanToFloat(updatedItem.isBalanceHidden), duration = 500, withPulse = hasBalanceChanged)

            animationView.run {
                if (hasBalanceChanged) {
                    // A positive speed plays the toggle forward to the hidden state, and a
                    // negative speed plays it back.
                    speed = if (updatedItem.isBalanceHidden) 5f else -5f
                    playAnimation()
                    AnimationUtils.pulse(firstLayout)
                } else {
                    // Without a change, the toggle jumps straight to its end frame, so rebinding
                    // or scrolling doesn't replay it.
                    setLottieProgress(if (updatedItem.isBalanceHidden) 1f else 0f)
                }
            }
        }
    }

    override fun onAttached() {
        binding.animationView.run {
            // only while the view's animator is still running
            if (isAnimating) {
                cancelAnimation()
                // Snaps to the final frame of the last bound state; a null flag is treated as
                // hidden.
                setLottieProgress(if (lastIsSelected == false) 0f else 1f)
            }
        }
    }

    override fun onRecycled() {
        lastIsSelected = null
        if (shakeAnimator.isRunning) shakeAnimator.cancel()
        // Cancelling can leave the view mid-swing, so the translation is reset before the next
        // item.
        binding.animationView.translationX = 0f
    }
}
