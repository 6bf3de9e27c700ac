/*
 * Implements a button that swaps its label for a progress bar while loading, configured first from
 * XML attributes and then driven by LoadingButtonModel. The constructor reads the attributes into
 * the color, icon size and padding fields, finds the four child views, sizes and tints the left
 * icon, and ends by calling bindModel without animation. bindModel pushes each model value through
 * setters that report whether they changed anything and counts those changes. It animates the
 * alpha, scale and tint transitions only when animation was requested and at least one change was
 * counted. Loading hides the label and icon by alpha and shows the progress bar at full alpha and
 * scale, while a disabled or loading button has a dimmed background.
 */
package com.welteza.app.uiCore.widget

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.player.LoadingButtonModel
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.toTextWrapper
import app.navigation2.StyleableAttrIds
import util.BooleanUtils
import app.common.util.ViewUtils

class LoadingButton : ConstraintLayout {

    /**
     * Text color resource read from the attributes; bindModel passes it to resolveColorStateList
     * along with the model's color id and a fixed default.
     */
    val textColorRes: Int
    /**
     * Null when the background color attribute is absent; progressColorRes follows the same rule.
     */
    val backgroundColorRes: Int?
    val progressColorRes: Int?

    val iconSize: Int
    /**
     * Added to iconSize to give the inset passed to setIconPadding while the icon is visible: an
     * iconSize of 24 px plus an iconPadding of 4 px gives 28, and a hidden icon gives 0.
     */
    val iconPadding: Int

    val textView: TextView
    val progressBar: ProgressBar
    val backgroundView: View
    val leftIconImageView: ImageView

    /**
     * Returns true when at least one setter or tint step reported a change.
     */
    fun bindModel(model: LoadingButtonModel, animate: Boolean): Boolean {
        val enabled = model.enabled
        val isLoading = model.isLoading
        val textWrapper = model.textWrapper
        val viewClickable = model.viewClickable
        val leftIconIsVisible = model.leftIconIsVisible
        val textColorAnyResId = model.textColorAnyResId
        val backgroundTintAnyResId = model.backgroundTintAnyResId
        val progressBarColorAnyResId = model.progressBarColorAnyResId

        // Each setter returns whether it altered the view, and this count decides below whether
        // the alpha and scale transitions animate.
        var changesCount = 0

        // The text and background stay visible; disabled and loading are shown through alpha. The
        // root's own visibility is left to the caller.
        val visible = true
        if (ViewUtils.setVisible(textView, visible)) changesCount++
        if (ViewUtils.setVisible(backgroundView, visible)) changesCount++

        val clickable = viewClickable && enabled && !isLoading
        if (ViewUtils.setClickable(this, clickable)) changesCount++
        if (ViewUtils.setClickable(backgroundView, clickable)) changesCount++

        if (ViewUtils.setTextWrapper(textView, textWrapper)) changesCount++

        val textColorSet = LoadingButtonModel.resolveColorStateList(
            context,
            textColorAnyResId,
            textColorRes,
            R.color.baseBlack
        )
        if (ViewUtils.setTextColor(textView, textColorSet)) changesCount++

        val bgTintSet = LoadingButtonModel.resolveColorStateList(
            context,
            backgroundTintAnyResId,
            backgroundColorRes,
            R.color.baseYellow
        )
        // The background tint receives the caller's animate flag directly, before the change count
        // is known.
        if (ViewUtils.setBackgroundTint(backgroundView, bgTintSet, animate, 4)) changesCount++

        val progressBarTintSet = LoadingButtonModel.resolveColorStateList(
            context,
            progressBarColorAnyResId,
            progressColorRes,
            R.color.baseYellow
        )
        // we should handle 'null' separately
        if (progressBar.setIndeterminateTintList(progressBarTintSet, animate)) {
            changesCount++
        }

        val leftIconMargin = if (leftIconIsVisible) iconSize + iconPadding else 0
        // Icon visibility and icon inset count as one change together: if either or both changed,
        // changesCount rises by exactly one.
        if (
            BooleanUtils.toInt(ViewUtils.setIconVisible(leftIconImageView, leftIconIsVisible)) +
            BooleanUtils.toInt(ViewUtils.setIconPadding(textView, leftIconMargin, null, null, null)) >
            0
        ) changesCount++

        val needAnimateChanges = animate && changesCount > 0

        // The label and icon fade to alpha 0 while loading and return to 1 otherwise; when no
        // change was counted, they snap to that value even if animate is true.
        textView.animateAlpha(!isLoading, needAnimateChanges, 0f)
        leftIconImageView.animateAlpha(!isLoading, needAnimateChanges, 0f)

        val progressAlpha = if (isLoading) 1f else 0f
        val progressScale = if (isLoading) 1f else 0f
        // Without animation, the progress bar jumps straight to its target alpha and scale.
        if (!needAnimateChanges) {
            ViewUtils.setAlpha(progressBar, progressAlpha)
            ViewUtils.setScale(progressScale, progressScale, progressBar)
        } else if (
            progressBar.alpha != progressAlpha ||
            progressBar.scaleX != progressScale ||
            progressBar.scaleY != progressScale
        ) {
            // The animation starts only when a value differs, so a repeated bind of the same state
            // does not launch a new one.
            progressBar.animate().alpha(progressAlpha).scaleX(progressScale).scaleY(progressScale)
                .setDuration(250L).start()
        }

        // The background drops to alpha 0.42 when the button is disabled or loading, and goes back
        // to 1 only when it is enabled and not loading.
        backgroundView.animateAlpha(enabled && !isLoading, needAnimateChanges, 0.42f)

        return changesCount > 0
    }

    /**
     * Returns true when the tint was cleared, replaced or set animating toward a new color; a null
     * tintSet clears any existing tint.
     */
    private fun ProgressBar.setIndeterminateTintList(
        tintSet: ColorStateList?,
        animate: Boolean
    ): Boolean {
        // we should handle 'null' separately
        var wasChange = false
        when {
            tintSet == null -> {
                if (indeterminateTintList != null) {
                    indeterminateTintList = null
                    wasChange = true
                }
            }

            // Reached only for a non-null tintSet that differs from the current list; without
            // animation it is assigned at once.
            indeterminateTintList != tintSet -> {
                if (!animate) {
                    indeterminateTintList = tintSet
                } else {
                    when {
                        // With no current tint there is no start color, so the new list is
                        // assigned without animating.
                        indeterminateTintList == null -> indeterminateTintList = tintSet

                        else -> {
                            // The color is sampled for a single state: state_enabled when the bar
                            // is enabled, and its negation when it is disabled.
                            val disabledButtonAlpha = if (isEnabled) {
                                android.R.attr.state_enabled
                            } else {
                                -android.R.attr.state_enabled
                            }
                            // Falls back to baseBlack if tintSet holds no color for that state.
                            val toValue = tintSet.getColorForState(
                                intArrayOf(disabledButtonAlpha),
                                ContextCompat.getColor(context, R.color.baseBlack)
                            )
                            // The end color also serves as the default here, so a missing match
                            // produces a 250 ms animation that holds one color.
                            val fromValue: Int = indeterminateTintList?.getColorForState(
                                intArrayOf(disabledButtonAlpha), toValue
                            ) ?: toValue

                            // Each frame installs a single-color list, so during and after the
                            // animation the bar uses one color for every state instead of tintSet
                            // itself. ArgbEvaluator blends each channel separately rather than
                            // treating the colors as plain integers.
                            ValueAnimator.ofInt(fromValue, toValue).apply {
                                duration = 250L
                                setEvaluator(ArgbEvaluator())
                                interpolator = DecelerateInterpolator(2f)
                                addUpdateListener {
                                    indeterminateTintList = ColorStateList.valueOf(
                                        it.animatedValue as Int
                                    )
                                }
                            }.start()
                        }
                    }
                }

                wasChange = true
            }
        }

        return wasChange
    }

    /**
     * Sets alpha to 1 when forceVisible is true and to the given alpha otherwise; the background
     * passes 0.42, and the label and icon pass 0.
     */
    fun View.animateAlpha(forceVisible: Boolean, animate: Boolean, alpha: Float) {
        val targetAlpha = if (forceVisible) 1f else alpha
        if (!animate) {
            ViewUtils.setAlpha(this, targetAlpha)
        } else {
            ViewUtils.fadeAlpha(this, targetAlpha, 0L, false, 2)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Attributes are read into locals and fields first, the child views are looked up after
     * inflation, and the initial state is applied last through bindModel.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflation must come before the findViewById calls below, which throw through !! if the
        // layout lacks one of the ids.
        View.inflate(context, R.layout.widget_loading_button, this)

        var backgroundRes = R.drawable.background_button_yellow
        var leftIconDrawable: Drawable? = null
        val text: String?
        val isLoading: Boolean
        val enabled: Boolean
        val viewClickable: Boolean
        val leftIconColor: Int
        val leftIconIsVisible: Boolean
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, StyleableAttrIds.LOADING_BUTTON)
            // These numbers are positions in the StyleableAttrIds.LOADING_BUTTON array, so they
            // must follow its order.
            text = array.getString(10)
            textColorRes = array.getResourceId(11, R.color.baseBlack)
            backgroundRes = array.getResourceId(0, R.drawable.background_button_yellow)
            isLoading = array.getBoolean(3, false)
            enabled = array.getBoolean(2, true)
            viewClickable = array.getBoolean(12, true)
            // -1 marks a missing attribute and becomes null, which lets bindModel fall back to its
            // fixed default color.
            backgroundColorRes = array.getResourceId(1, -1).takeIf {
                it != -1
            }
            val leftIconRes = array.getResourceId(6, -1)
            leftIconDrawable = if (leftIconRes == -1) {
                null
            } else {
                ContextCompat.getDrawable(context, leftIconRes)
            }
            leftIconColor = array.getColor(7, ContextCompat.getColor(context, R.color.baseBlack))
            // A missing size falls back to the iconSizeNormal dimension, and a missing padding
            // below falls back to thinSpace.
            iconSize = array.getDimensionPixelSize(5, -1).takeIf {
                it != -1
            } ?: resources.getDimensionPixelSize(R.dimen.iconSizeNormal)
            iconPadding = array.getDimensionPixelSize(4, -1).takeIf {
                it != -1
            } ?: resources.getDimensionPixelSize(R.dimen.thinSpace)
            leftIconIsVisible = array.getBoolean(8, false)
            progressColorRes = array.getResourceId(9, -1).takeIf {
                it != -1
            }
            array.recycle()
        } else {
            // Without attributes, every value takes the same default it would get from a missing
            // attribute.
            textColorRes = R.color.baseBlack
            backgroundColorRes = null
            progressColorRes = null
            iconSize = resources.getDimensionPixelSize(R.dimen.iconSizeNormal)
            iconPadding = resources.getDimensionPixelSize(R.dimen.thinSpace)
            leftIconColor = ContextCompat.getColor(context, R.color.baseBlack)
            text = null
            isLoading = false
            enabled = true
            viewClickable = true
            leftIconIsVisible = false
        }

        textView = findViewById<TextView>(R.id.text_view)!!
        progressBar = findViewById<ProgressBar>(R.id.progress_bar)!!
        backgroundView = findViewById<View>(R.id.background_view)!!
        leftIconImageView = findViewById<ImageView>(R.id.left_icon_image_view)!!

        ViewUtils.setBackgroundRes(backgroundRes, backgroundView)

        // The icon is resized to an iconSize square; layoutParams are reassigned only when the
        // width or height actually differ, and not at all if the view has no params yet.
        leftIconImageView.apply {
            val newWidth = iconSize
            val newHeight = iconSize

            val params = layoutParams
            if (params != null) {
                var changed = false
                if (params.width != newWidth) {
                    params.width = newWidth
                    changed = true
                }
                if (params.height != newHeight) {
                    params.height = newHeight
                    changed = true
                }
                if (changed) {
                    layoutParams = params
                }
            }
        }

        ViewUtils.setImageTint(leftIconImageView, leftIconColor)
        ViewUtils.setImageDrawable(leftIconImageView, leftIconDrawable)

        // The initial bind runs without animation, and its color ids equal the fields just read,
        // so the first colors come from the attributes.
        bindModel(
            model = LoadingButtonModel(
                enabled = enabled,
                isLoading = isLoading,
                textWrapper = text.toTextWrapper(),
                viewClickable = viewClickable,
                leftIconIsVisible = leftIconIsVisible,
                textColorAnyResId = textColorRes,
                backgroundTintAnyResId = backgroundColorRes,
                progressBarColorAnyResId = progressColorRes
            ),
            animate = false
        )
    }

    /**
     * Clicks are routed to backgroundView, which bindModel makes unclickable while the button is
     * disabled or loading.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        backgroundView.setOnClickListener(listener)
    }

    /** The button's label. */
    var text: String?
        get() = textView.text?.toString()
        set(value) {
            // Writing text here bypasses bindModel and its change counting.
            textView.text = value
        }

    /** Whether the progress shows instead of the label. */
    val progressVisibility: Boolean
        get() = progressBar.visibility == View.VISIBLE

    /**
     * Toggles visibility only, apart from the alpha and scale that bindModel drives;
     * progressVisibility reads this visibility alone, so it does not reflect a loading state set
     * through bindModel.
     */
    fun setProgressVisibility(visible: Boolean) {
        progressBar.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        textView.visibility = if (visible) View.INVISIBLE else View.VISIBLE
    }
}
