/*
 * Implements a button that slides in and out vertically and sizes itself to a size label shown
 * next to a coefficient label. Two fixed ValueAnimators drive translationY: show moves from the
 * button height up to minus the offset and makes the view visible, while hide moves back down and
 * sets it GONE at the end. show and hide each cancel the other's animator before starting their
 * own. isShown records the last request rather than the animation's progress.
 */
package com.welteza.app.uiCore.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.navigation2.StyleableAttrIds
import app.binding.TextSwitcherBinding
import com.welteza.app.kz.R
import app.ui.player.CouponButtonAnimatorListener
import kotlin.math.roundToInt

class CouponButton : ConstraintLayout {
    companion object {
        /**
         * Also used as the index of the offset attribute within StyleableAttrIds.couponButton.
         */
        const val DEFAULT_STATE = 0
    }

    data class ViewState(
        val sizeText: String,
        val coefficientText: String
    )

    internal val binding: TextSwitcherBinding
    private val showAnimator: ValueAnimator
    private val hideAnimator: ValueAnimator

    private val horizontalPadding: Int
    private val minWidth: Int

    private var isShown = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.widget_coupon_button, this)
        setBackgroundResource(R.drawable.background_button_yellow)

        binding = TextSwitcherBinding.bind(this)

        val defaultOffset = resources.getDimensionPixelSize(R.dimen.couponButtonBottomOffset)
        // Without attributes, or when the attribute is unset, the bottom offset falls back to
        // couponButtonBottomOffset.
        val offset = if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, StyleableAttrIds.couponButton)
            val offset = ta.getDimensionPixelSize(DEFAULT_STATE, defaultOffset)
            ta.recycle()
            offset
        } else
            defaultOffset

        // hiddenOffset is the resting position while shown, raised by the offset, and shownOffset
        // is the button height, where the view sits while gone.
        val hiddenOffset = -offset.toFloat()
        val shownOffset = resources.getDimensionPixelSize(R.dimen.couponButtonHeight).toFloat()

        showAnimator = ValueAnimator.ofFloat(shownOffset, hiddenOffset).apply {
            interpolator = LinearInterpolator()
            addUpdateListener {
                translationY = it.animatedValue as Float
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    visibility = VISIBLE
                    translationY = hiddenOffset
                }
            })

            duration = 250L
        }

        hideAnimator = ValueAnimator.ofFloat(hiddenOffset, shownOffset).apply {
            interpolator = LinearInterpolator()
            addUpdateListener {
                translationY = it.animatedValue as Float
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = GONE
                    translationY = shownOffset
                }
            })

            duration = 250L
        }

        horizontalPadding = resources.getDimensionPixelSize(R.dimen.smallSpace) * 2
        minWidth = resources.getDimensionPixelSize(R.dimen.mediumSpace)

        // Layout previews get sample text and the raised position; at runtime the view starts GONE
        // and lowered.
        if (isInEditMode) {
            bindViewState(
                ViewState(
                    sizeText = "12",
                    coefficientText = "118.41"
                )
            )
            visibility = VISIBLE
            translationY = hiddenOffset
        } else {
            visibility = GONE
            translationY = shownOffset
        }
    }

    fun bindViewState(viewState: ViewState) {
        binding.secondaryText.apply {
            val paint = getCurrentPaint()
            // If no paint is available, no width animation runs, but the texts below are still
            // set.
            paint?.let {
                // Width is the rounded text width plus 1 plus padding on both sides, but at least
                // minWidth; for example, 30.4px text with 16px padding gives 47.
                val desiredWidth = paint.measureText(viewState.sizeText).roundToInt() + 1 + horizontalPadding
                var finalWidth = desiredWidth.takeIf { minWidth < desiredWidth } ?: minWidth
                val startWidth = width

                // The animation starts from secondaryText's current width and is skipped when that
                // already matches.
                if (startWidth != finalWidth) {
                    ValueAnimator.ofInt(startWidth, finalWidth).apply {
                        addUpdateListener(CouponButtonAnimatorListener(this@CouponButton))
                        duration = 200L
                    }.start()
                }
            }
        }

        binding.secondaryText.setText(viewState.sizeText)
        binding.primaryText.setText(viewState.coefficientText)
    }

    fun isVisible() = isShown

    /**
     * Cancelling a running hide runs its end listener first, setting GONE and the lowered
     * position. show then starts from the button height regardless of where hide had reached.
     */
    fun show() {
        isShown = true
        hideAnimator.cancel()
        showAnimator.start()
    }

    fun hide() {
        isShown = false
        showAnimator.cancel()
        hideAnimator.start()
    }
}
