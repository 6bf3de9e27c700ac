/*
 * Holds stateless setters that bindings call to push state onto views, most of them guarded by a
 * compare with the view's current value. Many public names are aliases that funnel into a few core
 * setters. These include setVisibility(view, Int), setText, setMargins and setImageResId, so a
 * change to a core setter reaches every alias. Every method that takes a nullable view does
 * nothing when it is null, and returns false if it returns a Boolean. Fades and rotations use the
 * view's property animator or an ObjectAnimator, timed from ANIMATION_DURATION, and remote
 * pictures load through Glide.
 */
package app.common.util

import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.AnimRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMarginsRelative
import androidx.core.view.updatePaddingRelative
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.uiCore.widget.EditTextWrapper

/**
 * View setters used by holders and screens on every bind. Most touch the view only when the value
 * differs, so rebinding the same state starts no layout pass; the Boolean result says whether the
 * view changed, for callers that count changes to animate them.
 */
object ViewUtils {

    /**
     * Opacity for the disabled look in setDisabledAlpha, which dims the view but leaves it
     * enabled.
     */
    private const val DISABLED_ALPHA = 0.5f

    /**
     * Maps true to VISIBLE and false to GONE, then leaves the no-change check to the Int overload,
     * which Kotlin picks here by the argument's type.
     */
    fun setVisible(view: View?, visible: Boolean): Boolean = setVisibility(view, if (visible) View.VISIBLE else View.GONE)

    fun setVisibility(view: View?, visible: Boolean): Boolean = setVisible(view, visible)

    fun setVisibility(visibility: Int, view: View?): Boolean = setVisibility(view, visibility)

    /**
     * Core visibility setter that every Boolean variant ends in; it returns true only when the
     * view's visibility actually changed.
     */
    fun setVisibility(view: View?, visibility: Int): Boolean {
        view ?: return false
        if (view.visibility == visibility) return false
        view.visibility = visibility
        return true
    }

    fun setVisibilityChanged(view: View?, visible: Boolean): Boolean = setVisible(view, visible)

    /** Gone or visible, as setVisible, but the hidden state keeps the view's place. */
    fun setHidden(view: View?, hidden: Boolean): Boolean = setVisibility(view, if (hidden) View.INVISIBLE else View.VISIBLE)

    fun setIconVisible(view: View?, visible: Boolean): Boolean = setVisible(view, visible)

    fun setErrorVisibility(view: View?, visible: Boolean): Boolean = setVisible(view, visible)

    fun setBalanceVisible(view: View?, visible: Boolean): Boolean = setVisible(view, visible)

    /** Fades the view in or out; without animation the final state is set at once. */
    fun setVisibleAnimated(view: View?, visible: Boolean, animate: Boolean): Boolean {
        view ?: return false
        // A fade still running from an earlier call would otherwise end at its own target.
        view.animate().cancel()
        val target = if (visible) 1f else 0f
        // A visible view being hidden with animation stays VISIBLE while its alpha falls to 0. It
        // turns GONE at the end only if alpha is still 0, because a later show call cancels the
        // fade and raises alpha again. The result is true even though visibility changes only
        // later.
        if (!visible && animate && view.visibility == View.VISIBLE) {
            view.animate().alpha(target).setDuration(ANIMATION_DURATION)
                .withEndAction { if (view.alpha == 0f) setVisible(view, false) }
                .start()
            return true
        }
        // Every other case sets the final visibility first, so changed reports a real GONE/VISIBLE
        // switch.
        val changed = setVisible(view, visible)
        if (changed && animate) {
            // The fade starts from the opposite end: showing a GONE view sets alpha 0 and then
            // animates it to 1.
            view.alpha = 1f - target
            view.animate().alpha(target).setDuration(ANIMATION_DURATION).start()
        } else if (visible && animate && view.alpha != 1f) {
            view.animate().alpha(1f).setDuration(ANIMATION_DURATION).start()
        } else {
            // Without animation a shown view gets full alpha. A hidden view keeps whatever alpha
            // it had, so a later animated show still starts from 0.
            view.alpha = if (visible) 1f else view.alpha
        }
        return changed
    }

    fun setText(view: TextView?, text: CharSequence?): Boolean {
        view ?: return false
        // The same words with other spans (a link moved to another part) are another text.
        if (view.text?.toString() == text?.toString() && (text !is Spanned || view.text == text)) return false
        view.text = text
        return true
    }

    fun setText(view: TextView?, text: TextWrapper): Boolean = setText(view, text.unwrap())

    fun setTextOrNull(view: TextView?, text: CharSequence?): Boolean = setText(view, text)

    fun setTextValue(view: TextView?, text: CharSequence?): Boolean = setText(view, text)

    fun setLabelText(view: TextView?, text: CharSequence?): Boolean = setText(view, text)

    fun applyText(view: TextView?, text: CharSequence?): Boolean = setText(view, text)

    fun applyCharSequence(view: TextView?, text: CharSequence?): Boolean = setText(view, text)

    fun bindText(view: TextView?, text: CharSequence?): Boolean = setText(view, text)

    /**
     * Compares characters only, spans ignored, so echoing back what the user typed leaves the
     * field and its cursor untouched.
     */
    fun setInputText(view: EditText?, text: CharSequence?): Boolean {
        view ?: return false
        if (view.text?.toString() == text?.toString()) return false
        view.setText(text)
        // Places the cursor after the last character, so replaced text is not edited from wherever
        // the selection landed.
        view.setSelection(view.text?.length ?: 0)
        return true
    }

    fun setTextWrapper(view: TextView?, text: TextWrapper?): Boolean = setText(view, text?.unwrap())

    /** 0, no resource, clears the text. */
    fun setTextRes(view: TextView?, @StringRes resId: Int): Boolean =
        setText(view, resId.takeIf { it != 0 }?.let { view?.context?.getString(it) })

    fun setTextResId(view: TextView?, @StringRes resId: Int): Boolean = setTextRes(view, resId)

    /** Shows the text, or hides the view when the text is null or blank. */
    fun setTextOrHide(view: TextView?, text: CharSequence?): Boolean {
        // Blank counts as absent, so "  " hides the view just like null does.
        val visible = !text.isNullOrBlank()
        // The text is written only when it will show, so a hidden view keeps its previous text
        // until it is shown again.
        val changedText = if (visible) setText(view, text) else false
        // True when either the text or the visibility changed. The text has already been set
        // before visibility is touched.
        return setVisible(view, visible) or changedText
    }

    fun setTextOrGone(view: TextView?, text: CharSequence?): Boolean = setTextOrHide(view, text)

    fun setTextColor(view: TextView?, color: Int): Boolean {
        view ?: return false
        // A stateful colour list reports only one colour through currentTextColor. So when colors
        // are stateful, a matching current colour does not count as equal, and the plain colour is
        // always applied to replace the list.
        if (view.currentTextColor == color && view.textColors?.isStateful != true) return false
        view.setTextColor(color)
        return true
    }

    fun setTextColor(view: TextView?, colors: ColorStateList?): Boolean = setTextColorStateList(view, colors)

    fun setTextColorStateList(view: TextView?, colors: ColorStateList?): Boolean {
        view ?: return false
        colors ?: return false
        // Null colours are ignored rather than clearing the text colour.
        if (view.textColors == colors) return false
        view.setTextColor(colors)
        return true
    }

    fun setEnabled(view: View?, enabled: Boolean): Boolean {
        view ?: return false
        if (view.isEnabled == enabled) return false
        view.isEnabled = enabled
        return true
    }

    /** Enabled and clickable together: a disabled view also stops taking clicks. */
    fun setEnabledState(view: View?, enabled: Boolean): Boolean =
        setEnabled(view, enabled) or setClickable(view, enabled)

    fun setClickable(view: View?, clickable: Boolean): Boolean {
        view ?: return false
        if (view.isClickable == clickable) return false
        view.isClickable = clickable
        return true
    }

    fun setClickableState(view: View?, clickable: Boolean): Boolean = setClickable(view, clickable)

    /** An edit field that can't be edited keeps showing its text but takes no focus or input. */
    fun setEditable(view: View?, editable: Boolean): Boolean {
        view ?: return false
        // An EditTextWrapper is edited through its inner field, so the outer container's own state
        // is left alone.
        val target = (view as? EditTextWrapper)?.internalEditText ?: view
        // The check covers focus and enabled state; if either one differs, all three flags are
        // rewritten together.
        if (target.isFocusable == editable && target.isEnabled == editable) return false
        target.isFocusable = editable
        // Touch-mode focus must follow too, or a tap could still focus and edit the field.
        target.isFocusableInTouchMode = editable
        target.isEnabled = editable
        return true
    }

    fun setSelected(view: View?, selected: Boolean): Boolean {
        view ?: return false
        if (view.isSelected == selected) return false
        view.isSelected = selected
        return true
    }

    fun setTabSelected(view: View?, selected: Boolean): Boolean = setSelected(view, selected)

    fun setActivated(view: View?, activated: Boolean): Boolean {
        view ?: return false
        if (view.isActivated == activated) return false
        view.isActivated = activated
        return true
    }

    fun setChecked(view: CompoundButton?, checked: Boolean): Boolean {
        view ?: return false
        if (view.isChecked == checked) return false
        view.isChecked = checked
        return true
    }

    fun applyChecked(view: CompoundButton?, checked: Boolean): Boolean = setChecked(view, checked)

    /**
     * Error styling uses the activated state, so it shows only where the view's drawables or
     * colours react to that state.
     */
    fun setErrorStyle(view: View?, error: Boolean): Boolean = setActivated(view, error)

    fun setAlpha(view: View?, alpha: Float): Boolean {
        view ?: return false
        // The compare is exact on floats, so 0.5f against 0.49999f counts as a change.
        if (view.alpha == alpha) return false
        view.alpha = alpha
        return true
    }

    /** Full alpha when enabled, half when not; the view stays enabled. */
    fun setDisabledAlpha(view: View?, enabled: Boolean): Boolean = setAlpha(view, if (enabled) 1f else DISABLED_ALPHA)

    /**
     * Animates the alpha to the target after startDelay, or sets it at once when animate is false.
     * repeatCount extra back-and-forth runs make a pulse.
     */
    fun fadeAlpha(view: View?, alpha: Float, startDelay: Long, animate: Boolean, repeatCount: Int): Boolean {
        view ?: return false
        // When alpha is already at the target nothing runs, not even the requested repeats.
        if (view.alpha == alpha) return false
        if (!animate) {
            view.alpha = alpha
            return true
        }
        // Starts from the current alpha. For example, from 0.5 to 1 with repeatCount 2 it runs
        // 0.5→1→0.5→1 over 750 ms after startDelay; an odd repeatCount ends back at the start
        // value.
        ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, alpha).apply {
            duration = ANIMATION_DURATION
            this.startDelay = startDelay
            this.repeatCount = repeatCount
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
        return true
    }

    fun setRotation(view: View?, rotation: Float): Boolean {
        view ?: return false
        if (view.rotation == rotation) return false
        view.rotation = rotation
        return true
    }

    fun rotateView(view: View?, rotation: Float): Boolean = animateRotation(view, rotation)

    fun animateRotation(view: View?, rotation: Float, duration: Long = ANIMATION_DURATION): Boolean {
        view ?: return false
        // Compares with the current angle, not with the target of a rotation still running. A call
        // made mid-animation therefore starts a new rotation, which replaces the old one on the
        // same property.
        if (view.rotation == rotation) return false
        view.animate().rotation(rotation).setDuration(duration).start()
        return true
    }

    fun setScale(scaleX: Float, scaleY: Float, view: View?): Boolean {
        view ?: return false
        // It returns false only when both axes already match.
        if (view.scaleX == scaleX && view.scaleY == scaleY) return false
        view.scaleX = scaleX
        view.scaleY = scaleY
        return true
    }

    fun setProgress(view: ProgressBar?, progress: Int, allowAnimation: Boolean): Boolean {
        view ?: return false
        if (view.progress == progress) return false
        // allowAnimation is passed to the progress bar, which may animate the move to the new
        // value.
        view.setProgress(progress, allowAnimation)
        return true
    }

    fun setImageResource(view: ImageView?, @DrawableRes resId: Int): Boolean = setImageResId(view, resId)

    fun setImageRes(view: ImageView?, @DrawableRes resId: Int): Boolean = setImageResId(view, resId)

    fun setIconRes(view: ImageView?, @DrawableRes resId: Int): Boolean = setImageResId(view, resId)

    fun setImage(view: ImageView?, @DrawableRes resId: Int): Boolean = setImageResId(view, resId)

    /** Loads a picture address into the view; null or blank clears it. */
    fun setImage(view: ImageView?, url: String?): Boolean {
        view ?: return false
        // The view is cleared through the compare in setImageDrawable, so an already empty view
        // returns false.
        if (url.isNullOrBlank()) return setImageDrawable(view, null)
        // Glide binds the request to the view, so a newer load into the same view takes over from
        // an earlier one; the result is true even before the picture arrives.
        Glide.with(view).load(url).into(view)
        return true
    }

    /** Set on every call (a drawable can't be compared with an id); null or 0 clears the image. */
    fun setImageResId(view: ImageView?, @DrawableRes resId: Int?): Boolean {
        view ?: return false
        val id = resId ?: 0
        // Any other id is applied again on every call, so the result is always true for a non-null
        // view.
        if (id == 0) view.setImageDrawable(null) else view.setImageResource(id)
        return true
    }

    fun setImageDrawable(view: ImageView?, drawable: Drawable?): Boolean {
        view ?: return false
        // Drawables are compared as objects, so the same picture from a new drawable instance
        // counts as a change.
        if (view.drawable == drawable) return false
        view.setImageDrawable(drawable)
        return true
    }

    fun setImageTint(view: ImageView?, color: Int?): Boolean {
        view ?: return false
        // A null colour clears the tint; any colour becomes a single-colour list for every state.
        val tint = color?.let { ColorStateList.valueOf(it) }
        if (view.imageTintList == tint) return false
        view.imageTintList = tint
        return true
    }

    fun setImageTint(view: ImageView?, colors: ColorStateList?): Boolean {
        view ?: return false
        if (view.imageTintList == colors) return false
        view.imageTintList = colors
        return true
    }

    fun setColorFilter(view: ImageView?, colorFilter: ColorFilter?): Boolean {
        view ?: return false
        if (view.colorFilter == colorFilter) return false
        view.colorFilter = colorFilter
        return true
    }

    /** Loads an address into the view, showing defaultDrawableRes until and unless it loads. */
    fun load(view: ImageView?, url: String?, @DrawableRes defaultDrawableRes: Int = 0) {
        view ?: return
        if (url.isNullOrBlank()) {
            // An id of 0 clears the image through setImageResId.
            setImageResId(view, defaultDrawableRes)
            return
        }
        // The default drawable shows while the picture loads and stays if loading fails.
        Glide.with(view).load(url)
            .placeholder(defaultDrawableRes)
            .error(defaultDrawableRes)
            .into(view)
    }

    /** Shows a ready bitmap (a QR code) tinted with color; placeholderRes shows when it is null. */
    fun loadImage(view: ImageView?, bitmap: android.graphics.Bitmap?, @DrawableRes placeholderRes: Int, color: Int?) {
        view ?: return
        if (bitmap == null) {
            setImageResId(view, placeholderRes)
        } else {
            view.setImageBitmap(bitmap)
        }
        // The tint is applied to the bitmap and to the placeholder alike, and a null color removes
        // it.
        setImageTint(view, color)
    }

    fun setBackground(view: View?, @DrawableRes resId: Int): Boolean = setBackgroundRes(resId, view)

    fun setBackgroundRes(@DrawableRes resId: Int, view: View?): Boolean {
        view ?: return false
        // No compare is made here, so the background is set again and true is returned on every
        // call.
        view.setBackgroundResource(resId)
        return true
    }

    /** Tints the background; animate cross-fades old and new colour over repeat * 50 ms. */
    fun setBackgroundTint(view: View?, colors: ColorStateList?, animate: Boolean = false, repeat: Int = 0): Boolean {
        view ?: return false
        if (view.backgroundTintList == colors) return false
        // The old tint's default colour is read before it is replaced, because it is the start of
        // the cross-fade.
        val old = view.backgroundTintList?.defaultColor
        view.backgroundTintList = colors
        // Animation needs both an old and a new tint; otherwise the new list simply stays set.
        if (animate && old != null && colors != null) {
            ObjectAnimator.ofArgb(old, colors.defaultColor).apply {
                // repeat 0 or below still gives one 50 ms step, while repeat 4 gives 200 ms.
                duration = SHORT_ANIMATION_DURATION * repeat.coerceAtLeast(1)
                // During the fade the tint is a single colour, so any other states of the list do
                // not show until the end.
                addUpdateListener { view.backgroundTintList = ColorStateList.valueOf(it.animatedValue as Int) }
                doOnEndSet(view, colors)
                start()
            }
        }
        return true
    }

    /**
     * onAnimationEnd also fires when the animator is cancelled, so the full colour list is
     * restored either way.
     */
    private fun android.animation.ValueAnimator.doOnEndSet(view: View, colors: ColorStateList) {
        addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                view.backgroundTintList = colors
            }
        })
    }

    fun setBackgroundTint(view: View?, color: Int): Boolean = setBackgroundTint(view, ColorStateList.valueOf(color))

    fun setHeight(height: Int, view: View?): Boolean = setHeight(view, height)

    fun setHeight(view: View?, height: Int): Boolean {
        view ?: return false
        // A view without layout params, such as one not yet added to a parent, is left alone.
        val params = view.layoutParams ?: return false
        if (params.height == height) return false
        // Writing the params back makes the view lay out again with the new height.
        view.updateLayoutParams<ViewGroup.LayoutParams> { this.height = height }
        return true
    }

    fun setPaddings(view: View?, start: Int, top: Int, end: Int, bottom: Int): Boolean {
        view ?: return false
        // All four sides must match to skip. Start and end follow layout direction, so they swap
        // sides in right-to-left layouts.
        if (view.paddingStart == start && view.paddingTop == top && view.paddingEnd == end && view.paddingBottom == bottom) return false
        view.setPaddingRelative(start, top, end, bottom)
        return true
    }

    fun setPaddingStart(view: View?, padding: Int): Boolean {
        view ?: return false
        if (view.paddingStart == padding) return false
        view.updatePaddingRelative(start = padding)
        return true
    }

    fun setPaddingEnd(view: View?, padding: Int): Boolean {
        view ?: return false
        if (view.paddingEnd == padding) return false
        view.updatePaddingRelative(end = padding)
        return true
    }

    /** Sets the drawable padding of a text view's compound icon; null arguments are left as they are. */
    fun setIconPadding(view: TextView?, padding: Int?, top: Int?, end: Int?, bottom: Int?): Boolean {
        view ?: return false
        // Only padding is read; when it is null, nothing is changed.
        padding ?: return false
        if (view.compoundDrawablePadding == padding) return false
        view.compoundDrawablePadding = padding
        return true
    }

    fun setMargins(
        view: View?,
        paddingStart: Int? = null,
        paddingTop: Int? = null,
        paddingEnd: Int? = null,
        paddingBottom: Int? = null,
    ): Boolean {
        // Only views whose parent gives margin params can take margins; any other view returns
        // false.
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return false
        // A null argument keeps the current margin. For example, setTopMargin(view, 16) on margins
        // of 8 all round ends as start 8, top 16, end 8, bottom 8.
        val start = paddingStart ?: params.marginStart
        val top = paddingTop ?: params.topMargin
        val end = paddingEnd ?: params.marginEnd
        val bottom = paddingBottom ?: params.bottomMargin
        if (params.marginStart == start && params.topMargin == top && params.marginEnd == end && params.bottomMargin == bottom) {
            return false
        }
        // The margins are written as start and end, so they follow layout direction.
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> { updateMarginsRelative(start, top, end, bottom) }
        return true
    }

    fun setMarginStart(view: View?, margin: Int): Boolean = setMargins(view, paddingStart = margin)

    fun setTopMargin(view: View?, margin: Int): Boolean = setMargins(view, paddingTop = margin)

    fun setMarginBottom(view: View?, margin: Int): Boolean = setMargins(view, paddingBottom = margin)

    fun shake(@AnimRes animRes: Int, view: View?) = startAnimation(animRes, view)

    fun playAnimation(@AnimRes animRes: Int, view: View?) = startAnimation(animRes, view)

    fun startAnimation(@AnimRes animRes: Int, view: View?) {
        view ?: return
        // The animation is loaded fresh on each call and replaces any animation already running on
        // the view.
        view.startAnimation(AnimationUtils.loadAnimation(view.context, animRes))
    }

    /** Lottie progress, set only when it differs. */
    fun setAnimationProgress(view: LottieAnimationView?, progress: Float): Boolean {
        view ?: return false
        // Lottie progress runs from 0 to 1 over the whole animation.
        if (view.progress == progress) return false
        view.progress = progress
        return true
    }

    /**
     * Default length in milliseconds for the fades and rotations here; it is public so callers can
     * time their own animations to match.
     */
    const val ANIMATION_DURATION = 250L
    /**
     * Unit step for the background tint fade, multiplied by the repeat argument.
     */
    private const val SHORT_ANIMATION_DURATION = 50L
}
