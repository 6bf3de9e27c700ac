/*
 * Inflates a two-button bar and slides it vertically with a pair of 250 ms linear ValueAnimators
 * that drive translationY. The hidden position is the bar's own dimen height, which pushes it
 * below its laid-out spot. The shown position is the negative of an optional styled offset. The
 * show animator makes the view visible when it starts, and the hide animator sets it GONE when it
 * ends, so callers run one or the other. isButtonsShown is a public flag that this class itself
 * does not change.
 */
package com.welteza.app.uiCore.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.TitledValueBinding
import com.welteza.app.kz.R
import app.navigation2.StyleableAttrIds

class NotAuthButtons : ConstraintLayout {
    val binding: TitledValueBinding

    var isButtonsShown: Boolean = false

    val showAnimator: ValueAnimator
    val hideAnimator: ValueAnimator

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

        // The layout has to be attached before the lookups below; any absent ID fails construction
        // through missingView, naming the resource.
        inflate(context, R.layout.widget_not_auth_buttons, this)

        // The divider must exist in the layout but is not kept in the binding
        ViewBindings.findChildViewById<View>(this, R.id.inner_top_divider_view) ?: missingView(R.id.inner_top_divider_view)
        val loginButton: AppCompatTextView =
            ViewBindings.findChildViewById<View>(this, R.id.login_button) as AppCompatTextView? ?: missingView(R.id.login_button)
        val registerButton: AppCompatTextView =
            ViewBindings.findChildViewById<View>(this, R.id.register_button) as AppCompatTextView? ?: missingView(R.id.register_button)

        binding = TitledValueBinding(this, loginButton, registerButton)

        val offset: Int
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, StyleableAttrIds.NotAuthButtons)
            // Reads index 0 of the styleable array as a pixel dimension, falling back to
            // DEFAULT_OFFSET when the attribute is unset.
            offset = array.getDimensionPixelSize(0, DEFAULT_OFFSET)
            array.recycle()
        } else {
            offset = DEFAULT_OFFSET
        }
        // An offset of 12 px gives moveToTy = -12f, so the shown bar sits 12 px above its laid-out
        // position; the default 0 leaves it in place.
        val moveToTy = (offset * -1).toFloat()
        val hidePos = resources.getDimensionPixelSize(R.dimen.notAuthButtonsHeight).toFloat()

        showAnimator = ValueAnimator.ofFloat(hidePos, moveToTy)
        showAnimator.interpolator = LinearInterpolator()
        showAnimator.addUpdateListener {
            val y = it.animatedValue as Float
            translationY = y
        }
        showAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The view must become visible before the first frame, or the slide would run on a
                // GONE view and not be seen.
                visibility = View.VISIBLE
                translationY = moveToTy
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        showAnimator.duration = 250

        hideAnimator = ValueAnimator.ofFloat(moveToTy, hidePos)
        hideAnimator.interpolator = LinearInterpolator()
        hideAnimator.addUpdateListener {
            val y = it.animatedValue as Float
            translationY = y
        }
        hideAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // The view leaves layout only after the slide has finished, and it is parked at
                // the hidden offset ready for the next showAnimator run.
                visibility = View.GONE
                translationY = hidePos
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        hideAnimator.duration = 250

        // Layout previews show the bar in its shown position; at runtime it starts hidden and GONE
        // until showAnimator runs.
        if (isInEditMode) {
            visibility = View.VISIBLE
            translationY = moveToTy
        } else {
            visibility = View.GONE
            translationY = hidePos
        }
    }

    companion object {
        private const val DEFAULT_OFFSET = 0
    }
}
