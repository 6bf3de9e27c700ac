/*
 * A floating button that fades and scales in or out and slides between a bottom position and a
 * raised top position. Clicks on the button and on the close button go to a FabListener. The
 * constructor inflates the layout, builds all four animators up front and leaves the view at zero
 * scale and alpha, so callers must start fadeInAnimator before the button can be seen. setPosition
 * drives the two slide animators through animateEnter, which cancels the opposite animator first
 * so only one runs at a time.
 */
package com.welteza.app.uiCore.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import binding.FabViewBinding
import com.welteza.app.kz.R
import fab.FabViewState.FabPosition
import fab.FabListener
import fab.FabContentView
import app.ui.player.FabViewTranslationYListener
import app.ui.player.FabViewTranslationYListenerAlt
import app.navigation2.StyleableAttrIds
import app.common.util.ViewUtils
import app.common.util.setOnClickAction

class FabView : FrameLayout {

    /**
     * Stays null until setListener is called; clicks before that are ignored.
     */
    private var listener : FabListener? = null

    val binding: FabViewBinding
    var isFabVisible = false
    var label: String? = null
    /**
     * Starts at BOTTOM, so calling setPosition(BOTTOM) before any TOP call does nothing.
     */
    private var position = FabPosition.BOTTOM

    private val slideInAnimator: ValueAnimator
    private val slideOutAnimator: ValueAnimator
    val fadeInAnimator: ValueAnimator
    val fadeOutAnimator: ValueAnimator

    var auxiliaryState: FabContentView? = null
    private fun animateEnter(position: FabPosition) {
        // TOP runs the slide-in from 0 to the negative offset and BOTTOM runs the reverse, each
        // after cancelling the other, so a quick switch doesn't leave both running.
        when (position) {
            FabPosition.TOP -> {
                slideOutAnimator.cancel()
                slideInAnimator.start()
            }
            FabPosition.BOTTOM -> {
                slideInAnimator.cancel()
                slideOutAnimator.start()
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {

    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.widget_fab, this)

        // Each required child lookup throws a NullPointerException naming the resource if the
        // layout lacks that id.
        val buttonView : View = findViewById<View>(R.id.button)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.button))
        val closeButtonView : FrameLayout = findViewById<FrameLayout>(R.id.close_button)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.close_button))
        val closeImageView : AppCompatImageView = findViewById<AppCompatImageView>(R.id.close_image)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.close_image))
        binding = FabViewBinding(
            this, buttonView, closeButtonView,  this
        )

        // The styled attribute at index 0 can override the default top offset; the slide range
        // then runs from 0 to minus this value, in pixels.
        var defaultTopOffset = resources.getDimensionPixelOffset(R.dimen.fabToTopOffsetDefault)
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, StyleableAttrIds.fabView)
            defaultTopOffset = a.getDimensionPixelSize(0, defaultTopOffset)
            a.recycle()
        }
        val offset = -defaultTopOffset.toFloat()
        ViewUtils.setVisibilityChanged(this, false)

        slideInAnimator = ValueAnimator.ofFloat(0f, offset).apply {
            interpolator = LinearInterpolator()
            duration = 200
            addUpdateListener(FabViewTranslationYListener(this@FabView))
        }

        slideOutAnimator = ValueAnimator.ofFloat(offset, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 200
            addUpdateListener(FabViewTranslationYListenerAlt(this@FabView))
        }

        // No duration is set here, so the fade-in keeps ValueAnimator's default duration.
        fadeInAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
        }
        fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 100
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}

                // GONE is set only when the fade-out ends normally; a cancelled fade-out leaves
                // the view's visibility as it was.
                override fun onAnimationEnd(animator: Animator) {
                    setVisibility(View.GONE)
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationStart(animator: Animator) {}
            })
        }

        buttonView.setOnClickAction {
            listener?.onPrimaryClick()
        }
        closeButtonView.setOnClickAction {
            listener?.onSecondaryClick()
        }

        fadeInAnimator.apply {
            // scales and fades the button with the animated value
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float
                scaleX = value
                scaleY = value
                alpha = value
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {}

                override fun onAnimationCancel(animator: Animator) {}

                // Setting VISIBLE at the start lets a view left GONE by a finished fade-out appear
                // again.
                override fun onAnimationStart(animator: Animator) {
                    visibility = View.VISIBLE
                }
            })
        }
        // scales and fades the button with the animated value
        fadeOutAnimator.addUpdateListener { animator ->
            val value = animator.animatedValue as Float
            scaleX = value
            scaleY = value
            alpha = value
        }
        // Layout previews show the button fully drawn at the top offset; at runtime it starts
        // hidden through zero scale and alpha.
        if (isInEditMode) {
            scaleX = 1f
            scaleY = 1f
            alpha = 1f
            translationY = offset
        } else {
            scaleX = 0f
            scaleY = 0f
            alpha = 0f
        }
    }

    fun setListener(listener: FabListener) {
        this.listener = listener
    }

    fun setPosition(position : FabPosition) {
        // A repeated position returns early, so the slide runs only on a real change.
        if (position == this.position) return

        this.position = position

        animateEnter(position)
    }

    companion object {
        internal const val DEFAULT_FLAG = 0
    }
}
