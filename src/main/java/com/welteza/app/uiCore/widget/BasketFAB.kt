/*
 * Draws a number on the button and animates its text size whenever the count changes. Setting
 * count clamps it to zero or more and rebuilds the cached text. Once the view has been laid out,
 * it starts an ObjectAnimator whose custom Property writes animationFactor and requests a redraw
 * on each frame. onDraw scales the paint's text size by that factor and centers the text, so the
 * shared state between the setter, the animator and drawing is text, animationFactor and
 * mAnimator.
 */
package com.welteza.app.uiCore.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Property
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import androidx.core.view.ViewCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.welteza.app.R
import com.welteza.app.util.getTypeface

// FAB that draws the stake count over itself
class BasketFAB : FloatingActionButton {

    private val textPaint: Paint
    /**
     * This is measured once at full size, so vertical centering does not follow the animated text
     * size.
     */
    private val textHeight: Float
    private val textSize: Float
    private val bottomTextOffset: Float

    private var countValue = 0

    private val animationDuration: Int
    private val mAnimationProperty: Property<BasketFAB, Float>
    private var mAnimator: ObjectAnimator? = null


    private var text = ""
    private var animationFactor: Float

    var count: Int
        get() = countValue
        set(count) {
            // The comparison runs before clamping, so setting -5 while the count is 0 still
            // passes, stores 0 and replays the shrink animation.
            if (count == countValue) return

            countValue = if (count <= 0) 0 else count
            onCountChanged()

            // Before the first layout no animation runs, and onDraw uses whatever animationFactor
            // already holds.
            if (ViewCompat.isLaidOut(this)) {
                startAnimation()
            }
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttrs: Int) : super(context, attrs, defStyleAttrs) {
        useCompatPadding = true

        val density = getResources().getDisplayMetrics().density

        textSize = TEXT_SIZE_DP * density
        bottomTextOffset = 1 * density

        animationDuration = resources.getInteger(R.integer.anim_duration)
        // Only the setter matters, because the animator gets explicit start and end values and
        // never reads the getter. Each frame stores the value and schedules a redraw.
        mAnimationProperty = object : Property<BasketFAB, Float>(Float::class.java, "animation") {
            override fun get(o: BasketFAB): Float {
                return 0f
            }

            override fun set(o: BasketFAB, value: Float) {
                animationFactor = value
                postInvalidateOnAnimation()
            }
        }
        // Starting at 1 means a count set before layout draws at full size.
        animationFactor = 1f

        // setup text paint object
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.WHITE
            textSize = this@BasketFAB.textSize

            typeface = context.getTypeface(R.font.roboto_medium) ?: Typeface.DEFAULT_BOLD
        }

        val textBounds = Rect().apply {
            // The bounds of both digits of "99" give the digit height used for vertical centering.
            textPaint.getTextBounds(MAX_COUNT_TEXT, 0, 2, this)
        }

        textHeight = textBounds.height().toFloat()

        onCountChanged()
    }

    private fun onCountChanged() {
        // For example, 150 gives "99" and 42 gives "42".
        text = if (countValue > MAX_COUNT) MAX_COUNT_TEXT else countValue.toString()
    }

    private fun startAnimation() {
        val from: Float
        val to: Float

        // A zero count shrinks the text from 1 to 0; any other count grows it from 0 to 1, so a
        // change between two nonzero counts replays the pop-in. The overshoot interpolator briefly
        // pushes the factor above 1.
        if (countValue == 0) {
            from = 1f
            to = 0f
        } else {
            from = 0f
            to = 1f
        }

        // Cancelling leaves animationFactor at its mid value, and the new animator then jumps to
        // its own start value.
        if (isAnimating) {
            mAnimator?.cancel()
        }

        mAnimator = ObjectAnimator.ofObject(this,
            mAnimationProperty,
            null,
            from,
            to)

        mAnimator?.interpolator = ANIMATION_INTERPOLATOR
        mAnimator?.duration = animationDuration.toLong()
        mAnimator?.start()
    }

    private val isAnimating: Boolean
        get() = mAnimator?.isRunning == true

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // While it shrinks after the count reaches 0, text holds "0", so "0" is what gets drawn.
        if (countValue > 0 || isAnimating) {
            textPaint.textSize = animationFactor * textSize

            val textWidth = textPaint.measureText(text)

            // horizontally center the text
            val x = (width - textWidth) / 2f

            // vertically center the text
            val y = height / 2f + textHeight / 2f - bottomTextOffset

            canvas.drawText(text, x, y, textPaint)
        }
    }

    companion object {
        private val ANIMATION_INTERPOLATOR: Interpolator = OvershootInterpolator()

        private const val TEXT_SIZE_DP = 16f

        private const val MAX_COUNT = 99
        private const val MAX_COUNT_TEXT = "99"

        private const val BOTTOM_TEXT_OFFSET = 1f
    }
}
