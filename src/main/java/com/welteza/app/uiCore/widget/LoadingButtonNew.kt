/*
 * A ConstraintLayout button that draws a label over a background view and shows a progress bar
 * while loading. Its starting state comes from XML attributes in init, and later state comes from
 * bind(LoadingButtonNewModel), which stores the five values in fields and applies them again.
 * Text, enabled and clickable state are pushed on every bind. The alpha and progress-bar scale
 * animate only when the loading or enabled flag changes. Clicks are handled by the background view
 * rather than the layout itself.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.welteza.app.R
import com.welteza.app.util.bindAlpha
import com.welteza.app.util.bindClickable
import com.welteza.app.util.bindEnabled
import com.welteza.app.util.bindScales
import com.welteza.app.util.bindText

class LoadingButtonNew @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These fields hold the last applied state. bind compares the incoming isLoading and enabled2
     * against them before overwriting, to decide whether to animate.
     */
    private var text: String?
    private var enabled2: Boolean
    private var isLoading: Boolean
    private var viewClickable: Boolean
    private var textVisibleWhenIsLoading: Boolean

    private val textView: TextView
    private val progressBar: ProgressBar
    private val backgroundView: View

    init {
        inflate(context, R.layout.widget_loading_button_new, this)

        // Despite its name, this holds a resolved color int, not a resource id. It is the fallback
        // when no text color attribute is given.
        var textColorResId = ContextCompat.getColor(context, R.color.black)
        var currentTextColor = ColorStateList.valueOf(textColorResId)

        @DrawableRes
        var background = R.drawable.button_yellow_background

        // Without attrs, as when the view is created in code, the fields get the same defaults
        // that the styled branch uses for missing attributes.
        if (attrs != null) {
            // Attributes are read by index within the LoadingButtonNew styleable. recycle must
            // stay after the last read.
            context.obtainStyledAttributes(attrs, R.styleable.LoadingButtonNew).apply {
                currentTextColor =
                    getColorStateList(4)
                        ?: ColorStateList.valueOf(textColorResId)
                background =
                    getResourceId(0, background)

                text = getString(3)
                isLoading = getBoolean(2, false)
                enabled2 = getBoolean(1, true)
                viewClickable =
                    getBoolean(6, true)
                textVisibleWhenIsLoading =
                    getBoolean(5, false)
                recycle()
            }
        } else {
            text = null
            enabled2 = true
            isLoading = false
            viewClickable = true
            textVisibleWhenIsLoading = false
        }

        // The !! makes construction crash if the inflated layout lacks any of these ids.
        textView = findViewById<TextView>(R.id.text_view)!!
        progressBar = findViewById<ProgressBar>(com.welteza.app.kz.R.id.progress_bar)!!
        backgroundView = findViewById<View>(R.id.background_view)!!

        textView.setTextColor(currentTextColor)
        backgroundView.setBackgroundResource(background)

        // The first pass uses animate=false, so the initial look snaps straight to its target
        // alpha and scale.
        bindNonAnimatePart()
        bindAnimatePart(false)
    }

    /**
     * The listener goes to backgroundView, whose clickability is set from viewClickable &&
     * enabled2 && !isLoading.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        backgroundView.setOnClickListener(l)
    }

    fun bind(model: LoadingButtonNewModel) {
        model.apply {
            bind(text, enabled, isLoading, viewClickable, textVisibleWhenIsLoading)
        }
    }

    private fun bind(
        text: String?,
        enabled2: Boolean,
        isLoading: Boolean,
        viewClickable: Boolean,
        textVisibleWhenIsLoading: Boolean
    ) {
        // This must be computed before the fields are overwritten. A change to only text or
        // viewClickable does not trigger the animated part. For example, going from
        // isLoading=false to isLoading=true gives true.
        val needAnimate = (this.isLoading != isLoading || this.enabled2 != enabled2)

        this.text = text
        this.enabled2 = enabled2
        this.isLoading = isLoading
        this.viewClickable = viewClickable
        this.textVisibleWhenIsLoading = textVisibleWhenIsLoading

        bindNonAnimatePart()

        if (needAnimate) {
            bindAnimatePart(true)
        }
    }

    private fun bindNonAnimatePart() {
        // text and enabled state
        textView.bindText(text)
        // The text is marked not enabled while loading, even when enabled2 is true.
        textView.bindEnabled(enabled2 && !isLoading)

        // view clickable
        backgroundView.bindClickable(viewClickable && enabled2 && !isLoading)
    }

    /**
     * Example: with enabled2=true, isLoading=true and textVisibleWhenIsLoading=false, the text
     * alpha goes to 0, the progress bar goes to alpha 1 and scale 1, and the background goes to
     * 0.42.
     */
    private fun bindAnimatePart(animate: Boolean) {
        // text alpha
        textView.applyAlpha(
            visible = if (isLoading) textVisibleWhenIsLoading else true,
            animate = animate,
            notVisibleAlpha = 0f,
        )

        // progress bar
        progressBar.applyProgressBar(isLoading, animate)

        // background
        backgroundView.applyAlpha(
            visible = enabled2 && !isLoading,
            animate = animate,
            notVisibleAlpha = 0.42f,
        )
    }

    /**
     * When animated, this returns early if the view is already at the target. Otherwise it fades
     * from the current alpha over ANIMATE_DURATION ms.
     */
    private fun View.applyAlpha(visible: Boolean, animate: Boolean, notVisibleAlpha: Float) {
        val targetAlpha = if (visible) 1f else notVisibleAlpha

        if (!animate) {
            bindAlpha(targetAlpha)
            return
        }

        val view: View = this

        // This is an exact float comparison, so a view still mid-animation starts a new animation
        // toward the target.
        if (view.alpha == targetAlpha) return

        view.animate()
            .alpha(targetAlpha)
            .setDuration(ANIMATE_DURATION)
            .start()
    }

    private fun ProgressBar.applyProgressBar(visible: Boolean, animate: Boolean) {
        // A hidden bar is shrunk to scale 0 as well as made transparent. A shown bar returns to
        // full size.
        val scale = if (visible) 1f else 0.0f
        val alpha = if (visible) 1f else 0f

        if (!animate) {
            val view: View = this
            view.bindAlpha(alpha)
            view.bindScales(scale, scale)
            return
        }

        // All three values must already match for the animation to be skipped.
        if (alpha == this.alpha && scale == this.scaleX && scale == this.scaleY) return

        this.animate()
            .alpha(alpha)
            .scaleX(scale)
            .scaleY(scale)
            .setDuration(ANIMATE_DURATION)
            .start()
    }

    companion object {
        /**
         * This is in milliseconds and is shared by both the alpha and the progress-bar animations.
         */
        private const val ANIMATE_DURATION = 300L
    }
}
