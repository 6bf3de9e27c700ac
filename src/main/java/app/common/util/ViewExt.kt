/*
 * Almost every function here is a second name for a ViewUtils setter or for another function in
 * this file, so a whole group of names shares one behaviour: the Boolean visibility names end in
 * ViewUtils.setVisible, the enabled names in ViewUtils.setEnabled, and the text names in
 * ViewUtils.setText or setTextWrapper. The few with their own bodies (focusable, hint, typeface,
 * min width, size, clipping, translation, Lottie speed, alpha fades) compare the current value
 * first and return false on a null receiver. Java callers reach the top-level twins through
 * @JvmName, which keeps their static signatures from colliding with the extensions.
 */
package app.common.util

import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.ColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.AnimRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.updateLayoutParams
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.welteza.app.kz.R
import com.welteza.app.model.CropType
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.uiCore.widget.EditTextWrapper

/*
 * View extensions for binding state to views. Like ViewUtils, most touch the view only when the
 * value differs and return whether it changed, so callers can count changes and animate then.
 */

private const val DEFAULT_DURATION = 250L

// ---- visibility ----

fun View?.setVisible(visible: Boolean): Boolean = ViewUtils.setVisible(this, visible)

/**
 * Needs its own JVM name because the extension View?.setVisible(Boolean) above also compiles to a
 * static setVisible(View, boolean).
 */
@JvmName("setViewVisible")
fun setVisible(view: View?, visible: Boolean): Boolean = ViewUtils.setVisible(view, visible)

/** Fades to [alpha] over [duration] when [animate], else sets it at once; the view stays visible. */
fun View?.setVisible(alpha: Float, duration: Long, animate: Boolean): Boolean = animateVisibility(alpha, duration, animate)

/**
 * From here down to visibility(visible), each name only calls setVisible(Boolean) and returns its
 * result, so changing setVisible changes all of them.
 */
fun View?.setVisibleOrGone(visible: Boolean): Boolean = setVisible(visible)

fun View?.setVisibleGone(visible: Boolean): Boolean = setVisible(visible)

fun View?.setIsVisible(visible: Boolean): Boolean = setVisible(visible)

fun View?.setVisible2(visible: Boolean): Boolean = setVisible(visible)

fun View?.showOrGone(visible: Boolean): Boolean = setVisible(visible)

fun View?.setVisibleState(visible: Boolean): Boolean = setVisible(visible)

fun View?.showView(visible: Boolean): Boolean = setVisible(visible)

fun View?.setContentVisible(visible: Boolean): Boolean = setVisible(visible)

fun View?.setBadgeVisible(visible: Boolean): Boolean = setVisible(visible)

fun View?.setIconVisible(visible: Boolean): Boolean = setVisible(visible)

fun View?.updateVisibility(visible: Boolean): Boolean = setVisible(visible)

fun View?.applyVisibility(visible: Boolean): Boolean = setVisible(visible)

fun View?.setVisibility(visible: Boolean): Boolean = setVisible(visible)

fun View?.visibility(visible: Boolean): Boolean = setVisible(visible)

/** Gone when [gone] is true. */
fun View?.setGone(gone: Boolean): Boolean = setVisible(!gone)

/** Visible, or invisible so that the view keeps its place. */
fun View?.showOrInvisible(condition: Boolean): Boolean =
    ViewUtils.setVisibility(this, if (condition) View.VISIBLE else View.INVISIBLE)

/**
 * Calls showOrInvisible with the same argument: true gives VISIBLE and false gives INVISIBLE, so
 * the view keeps its place.
 */
fun View?.setVisibleInverted(visible: Boolean): Boolean = showOrInvisible(visible)

/**
 * Takes a raw View.VISIBLE, INVISIBLE or GONE value instead of a Boolean.
 */
fun View?.setVisibilityChanged(visibility: Int): Boolean = ViewUtils.setVisibility(this, visibility)

fun setVisibilityChanged(view: View?, visible: Boolean): Boolean = ViewUtils.setVisible(view, visible)

/**
 * These four take the visibility first and the view second, the reverse of
 * ViewUtils.setVisibility.
 */
fun setVisibility(visibility: Int, view: View?): Boolean = ViewUtils.setVisibility(view, visibility)

fun setViewVisibility(visibility: Int, view: View?): Boolean = ViewUtils.setVisibility(view, visibility)

fun applyVisibility(visibility: Int, view: View?): Boolean = ViewUtils.setVisibility(view, visibility)

fun changeVisibility(visibility: Int, view: View?): Boolean = ViewUtils.setVisibility(view, visibility)

/**
 * Despite its name, this sets the visibility through ViewUtils.setVisible and reports whether it
 * changed. It does not only test it.
 */
fun isShownAs(view: View?, visible: Boolean): Boolean = ViewUtils.setVisible(view, visible)

/**
 * The getter is true only for VISIBLE, so INVISIBLE and GONE both read false. The setter is
 * renamed because its default JVM name, setVisible(View, boolean), would clash with the extension.
 */
@get:JvmName("isVisibleFlag")
@set:JvmName("setVisibleFlag")
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        // Resolves to the View?.setVisible(Boolean) extension on this view; its changed flag is
        // dropped.
        setVisible(value)
    }

/** Shows or hides the view, fading when [animate]. */
fun View?.animateVisibility(visible: Boolean, animate: Boolean): Boolean =
    ViewUtils.setVisibleAnimated(this, visible, animate)

/** Fades the alpha to [alpha]; when [animate] is false it is set at once. */
fun View?.animateVisibility(alpha: Float, duration: Long, animate: Boolean): Boolean {
    this ?: return false
    // Cancelling first stops a running fade from overwriting the new target. The check below then
    // sees the alpha where that fade stopped: a fade from 0 to 1 cancelled at 0.4 and asked for 1
    // animates on from 0.4.
    animate().cancel()
    // Only alpha is compared and set; visibility is never touched, so a GONE view stays GONE.
    if (this.alpha == alpha) return false
    // With animate, true is returned at once, while the alpha reaches its target only after
    // duration.
    if (animate) animate().alpha(alpha).setDuration(duration).start() else this.alpha = alpha
    return true
}

// ---- enabled, clickable, selected, checked ----

fun View?.setEnabledState(enabled: Boolean): Boolean = ViewUtils.setEnabled(this, enabled)

fun setEnabled(view: View?, enabled: Boolean): Boolean = ViewUtils.setEnabled(view, enabled)

fun View?.setViewEnabled(enabled: Boolean): Boolean = ViewUtils.setEnabled(this, enabled)

fun View?.applyEnabled(enabled: Boolean): Boolean = ViewUtils.setEnabled(this, enabled)

fun View?.updateEnabled(enabled: Boolean): Boolean = ViewUtils.setEnabled(this, enabled)

/**
 * Despite the name, this sets the enabled state through ViewUtils.setEnabled and returns whether
 * it changed.
 */
fun View?.isEnabled(condition: Boolean): Boolean = ViewUtils.setEnabled(this, condition)

fun TextView?.setTextEnabled(enabled: Boolean): Boolean = ViewUtils.setEnabled(this, enabled)

fun CompoundButton?.setCheckBoxEnabled(enabled: Boolean): Boolean = ViewUtils.setEnabled(this, enabled)

fun View?.setClickableState(clickable: Boolean): Boolean = ViewUtils.setClickable(this, clickable)

@JvmName("setViewClickableState")
fun setClickableState(view: View?, clickable: Boolean): Boolean = ViewUtils.setClickable(view, clickable)

fun setClickable(view: View?, clickable: Boolean): Boolean = ViewUtils.setClickable(view, clickable)

fun View?.setViewClickable(clickable: Boolean): Boolean = ViewUtils.setClickable(this, clickable)

fun View?.updateClickable(clickable: Boolean): Boolean = ViewUtils.setClickable(this, clickable)

fun View?.changeClickable(clickable: Boolean): Boolean = ViewUtils.setClickable(this, clickable)

fun View?.makeClickable(clickable: Boolean): Boolean = ViewUtils.setClickable(this, clickable)

fun View?.changeFocusable(focusable: Boolean): Boolean {
    this ?: return false
    // Only isFocusable is compared, so a view whose touch-mode focus differs but whose isFocusable
    // already matches is left as it is.
    if (isFocusable == focusable) return false
    isFocusable = focusable
    // Touch-mode focusability follows the plain flag, so the view can be focused by touch as well
    // as by key navigation, or by neither.
    isFocusableInTouchMode = focusable
    return true
}

fun View?.makeFocusable(focusable: Boolean): Boolean = changeFocusable(focusable)

/** Takes touches only when [interactive]; the view and its children look as before. */
fun View?.setInteractive(interactive: Boolean): Boolean =
    ViewUtils.setEnabled(this, interactive) or ViewUtils.setClickable(this, interactive)

fun View?.setSelectedState(selected: Boolean): Boolean = ViewUtils.setSelected(this, selected)

fun setSelected(view: View?, selected: Boolean): Boolean = ViewUtils.setSelected(view, selected)

fun View?.updateSelected(selected: Boolean): Boolean = ViewUtils.setSelected(this, selected)

fun View?.setIsSelected(selected: Boolean): Boolean = ViewUtils.setSelected(this, selected)

fun View?.applySelected(selected: Boolean): Boolean = ViewUtils.setSelected(this, selected)

/**
 * Sets the activated state, not the selected one.
 */
fun View?.setHighlighted(highlighted: Boolean): Boolean = ViewUtils.setActivated(this, highlighted)

fun CompoundButton?.setCheckedState(checked: Boolean): Boolean = ViewUtils.setChecked(this, checked)

fun CompoundButton?.updateChecked(checked: Boolean): Boolean = ViewUtils.setChecked(this, checked)

/**
 * A disabled SwipeRefreshLayout no longer starts a refresh on a pull-down.
 */
fun SwipeRefreshLayout?.setRefreshEnabled(enabled: Boolean): Boolean = ViewUtils.setEnabled(this, enabled)

// ---- text ----

fun TextView?.updateText(text: CharSequence?): Boolean = ViewUtils.setText(this, text)

/**
 * Each name down to setWrappedText(CharSequence) calls ViewUtils.setText unchanged.
 */
fun TextView?.setTextValue(text: CharSequence?): Boolean = ViewUtils.setText(this, text)

fun TextView?.applyText(text: CharSequence?): Boolean = ViewUtils.setText(this, text)

fun TextView?.setNullableText(text: CharSequence?): Boolean = ViewUtils.setText(this, text)

fun TextView?.setText2(text: CharSequence?): Boolean = ViewUtils.setText(this, text)

fun TextView?.setOptionalText(text: CharSequence?): Boolean = ViewUtils.setText(this, text)

fun TextView?.setButtonText(text: CharSequence?): Boolean = ViewUtils.setText(this, text)

fun TextView?.showText(text: CharSequence?): Boolean = ViewUtils.setText(this, text)

fun TextView?.setMbTextWrapper(text: CharSequence?): Boolean = ViewUtils.setText(this, text)

fun TextView?.setWrappedText(text: CharSequence?): Boolean = ViewUtils.setText(this, text)

/**
 * The wrapper is unwrapped to its text first, so it must be non-null here; the nullable form is
 * setTextWrapper below.
 */
fun TextView?.setWrappedText(text: TextWrapper): Boolean = ViewUtils.setText(this, text.unwrap())

fun setText(view: TextView?, text: CharSequence?): Boolean = ViewUtils.setText(view, text)

fun setText(view: TextView?, text: TextWrapper): Boolean = ViewUtils.setText(view, text.unwrap())

fun TextView?.setTextWrapper(text: TextWrapper?): Boolean = ViewUtils.setTextWrapper(this, text)

fun TextView?.updateTextWrapper(text: TextWrapper?): Boolean = ViewUtils.setTextWrapper(this, text)

fun TextView?.setTextWrap(text: TextWrapper?): Boolean = ViewUtils.setTextWrapper(this, text)

fun setTextTW(view: TextView?, text: TextWrapper?): Boolean = ViewUtils.setTextWrapper(view, text)

fun TextView?.setTextRes(@StringRes resId: Int): Boolean = ViewUtils.setTextRes(this, resId)

fun TextView?.bindTextRes(@StringRes resId: Int): Boolean = ViewUtils.setTextRes(this, resId)

fun TextView?.applyTextRes(@StringRes resId: Int): Boolean = ViewUtils.setTextRes(this, resId)

fun setTextResId(view: TextView?, @StringRes resId: Int): Boolean = ViewUtils.setTextRes(view, resId)

/** Shows the text, or hides the view when it is null or blank. */
fun TextView?.setTextOrHide(text: CharSequence?): Boolean = ViewUtils.setTextOrHide(this, text)

fun TextView?.setTextOrGone(text: CharSequence?): Boolean = ViewUtils.setTextOrHide(this, text)

/** Shows the string resource, or hides the view for 0. */
fun TextView?.setTextOrGone(@StringRes resId: Int): Boolean = setTextResOrHide(resId)

fun TextView?.setTextResOrHide(@StringRes resId: Int?): Boolean {
    // A null resource, resource 0 or a null receiver all give null text, which
    // ViewUtils.setTextOrHide receives as its hide case. For example, setTextResOrHide(0) hides
    // the view without looking up a string.
    val text = resId?.takeIf { it != 0 }?.let { this?.context?.getString(it) }
    return ViewUtils.setTextOrHide(this, text)
}

/**
 * Infix, so a binding can read as title bindTextOptionalOrHide text.
 */
infix fun TextView?.bindTextOptionalOrHide(text: CharSequence?): Boolean = ViewUtils.setTextOrHide(this, text)

infix fun TextView?.bindMinimumWidth(width: Int): Boolean {
    this ?: return false
    // The width is compared in pixels with the current minWidth, so an equal value writes nothing.
    if (minWidth == width) return false
    minWidth = width
    return true
}

/**
 * Takes the width first and the view second, then calls the infix form.
 */
fun setMinWidth(width: Int, view: TextView?): Boolean = view bindMinimumWidth width

/** The hint of a text field, or of the field inside an EditTextWrapper. */
fun View?.setHintText(hint: CharSequence?): Boolean {
    // An EditTextWrapper is not a TextView itself, so its hint goes to the field inside it. Any
    // other view type returns false.
    val field = when (this) {
        is EditTextWrapper -> internalEditText
        is TextView -> this
        else -> return false
    }
    // Hints are compared as plain strings, so a styled hint with the same characters counts as
    // unchanged. A null hint and an empty one count as different.
    if (field.hint?.toString() == hint?.toString()) return false
    field.hint = hint
    return true
}

fun TextView?.applyTextColor(@ColorInt color: Int): Boolean = ViewUtils.setTextColor(this, color)

fun TextView?.updateTextColor(@ColorInt color: Int): Boolean = ViewUtils.setTextColor(this, color)

fun TextView?.setTextColorList(colors: ColorStateList?): Boolean = ViewUtils.setTextColorStateList(this, colors)

fun TextView?.setTextColorStateList(colors: ColorStateList?): Boolean = ViewUtils.setTextColorStateList(this, colors)

fun TextView?.applyTypeface(typeface: Typeface?): Boolean {
    this ?: return false
    // The typefaces are compared with equals; a null typeface and a set one always differ.
    if (this.typeface == typeface) return false
    this.typeface = typeface
    return true
}

fun TextView?.setTypefaceValue(typeface: Typeface?): Boolean = applyTypeface(typeface)

/** Evaluates a setter for its effect only. */
@Suppress("UNUSED_PARAMETER")
fun ignoreResult(result: Any?) = Unit

// ---- images ----

fun ImageView?.setImageRes(@DrawableRes resId: Int): Boolean = ViewUtils.setImageResId(this, resId)

fun ImageView?.setImageResId(@DrawableRes resId: Int?): Boolean = ViewUtils.setImageResId(this, resId)

fun ImageView?.setIconRes(@DrawableRes resId: Int): Boolean = ViewUtils.setImageResId(this, resId)

fun ImageView?.setIconResource(@DrawableRes resId: Int?): Boolean = ViewUtils.setImageResId(this, resId)

fun ImageView?.applyImageResource(@DrawableRes resId: Int): Boolean = ViewUtils.setImageResId(this, resId)

fun ImageView?.loadRes(@DrawableRes resId: Int): Boolean = ViewUtils.setImageResId(this, resId)

fun ImageView?.setDrawableRes(@DrawableRes resId: Int): Boolean = ViewUtils.setImageResId(this, resId)

/** Shows the drawable, or hides the view for null or 0. */
fun ImageView?.setImageResOrHide(@DrawableRes resId: Int?): Boolean {
    // An image counts as present only for a non-null, non-zero resource.
    val visible = resId != null && resId != 0
    // The image is set only when it will be shown, so hiding keeps the old drawable in the view.
    val imageChanged = visible && ViewUtils.setImageResId(this, resId)
    // Non-short-circuit or, so the visibility is always updated, even when the image changed too.
    return ViewUtils.setVisible(this, visible) or imageChanged
}

fun ImageView?.applyImageDrawable(drawable: Drawable?): Boolean = ViewUtils.setImageDrawable(this, drawable)

fun ImageView?.setImage(bitmap: Bitmap?): Boolean {
    this ?: return false
    // Unlike the other setters, there is no comparison: the bitmap is set and true is returned on
    // every non-null receiver.
    setImageBitmap(bitmap)
    return true
}

fun ImageView?.updateImageBitmap(bitmap: Bitmap?): Boolean = setImage(bitmap)

/** Loads [url]; [placeholderRes] shows while it loads, when it fails and when there is no url. */
fun ImageView?.loadImage(url: String?, cropType: CropType = CropType.NON, @DrawableRes placeholderRes: Int = 0) {
    this ?: return
    if (url.isNullOrBlank()) {
        // Clearing cancels any pending Glide load into this view, so an older request cannot land
        // after the placeholder, for example in a recycled row.
        Glide.with(this).clear(this)
        ViewUtils.setImageResId(this, placeholderRes)
        return
    }
    // The same resource serves as the placeholder while loading and as the error image when the
    // load fails.
    var request = Glide.with(this).load(url).placeholder(placeholderRes).error(placeholderRes)
    // CENTER crops to fill the view, CIRCLE crops to a circle, and NON leaves the image as loaded.
    request = when (cropType) {
        CropType.CENTER -> request.centerCrop()
        CropType.CIRCLE -> request.transform(CircleCrop())
        CropType.NON -> request
    }
    // Starts the load asynchronously; the function returns before the image appears and reports no
    // changed flag.
    request.into(this)
}

fun ImageView?.applyColorFilter(colorFilter: ColorFilter?): Boolean = ViewUtils.setColorFilter(this, colorFilter)

fun ImageView?.setTint(colorFilter: ColorFilter?): Boolean = ViewUtils.setColorFilter(this, colorFilter)

fun ImageView?.setIconTint(@ColorInt color: Int?): Boolean = ViewUtils.setImageTint(this, color)

fun ImageView?.setTintColor(@ColorInt color: Int): Boolean = ViewUtils.setImageTint(this, color)

fun View?.applyBackgroundColor(@ColorInt color: Int?): Boolean {
    this ?: return false
    // A null colour leaves the background as it is. Any other colour is set without comparing, and
    // true is returned.
    color ?: return false
    setBackgroundColor(color)
    return true
}

/**
 * The colour is wrapped in a single-colour list, so every state of the view gets the same tint.
 */
fun View?.setBackgroundTint(@ColorInt color: Int, animate: Boolean = false): Boolean =
    ViewUtils.setBackgroundTint(this, ColorStateList.valueOf(color), animate)

/**
 * Takes the resource first and the view second.
 */
fun setBackgroundRes(@DrawableRes resId: Int, view: View?): Boolean = ViewUtils.setBackgroundRes(resId, view)

// ---- size and margins ----

fun View?.setSize(width: Int, height: Int): Boolean {
    // Returns false when the view has no layout params yet, for example before it is added to a
    // parent.
    val params = this?.layoutParams ?: return false
    // Both sides are compared together, so nothing is written unless the width or the height
    // differs.
    if (params.width == width && params.height == height) return false
    // updateLayoutParams writes the params back to the view, which makes it lay out again with the
    // new size.
    updateLayoutParams<ViewGroup.LayoutParams> {
        this.width = width
        this.height = height
    }
    return true
}

fun View?.setHeight(height: Int): Boolean = ViewUtils.setHeight(this, height)

fun View?.updateHeight(height: Int): Boolean = ViewUtils.setHeight(this, height)

fun setLayoutHeight(height: Int, view: View?): Boolean = ViewUtils.setHeight(view, height)

fun applyContentHeight(height: Int, view: View?): Boolean = ViewUtils.setHeight(view, height)

fun View?.setWidth(width: Int): Boolean {
    val params = this?.layoutParams ?: return false
    // Only the width is compared and changed; the height is left as it is.
    if (params.width == width) return false
    updateLayoutParams<ViewGroup.LayoutParams> { this.width = width }
    return true
}

fun View?.updateWidth(width: Int): Boolean = setWidth(width)

fun updateWidth(width: Int, view: View?): Boolean = view.setWidth(width)

fun setViewWidth(width: Int, view: View?): Boolean = view.setWidth(width)

/**
 * Each margin helper passes one side to ViewUtils.setMargins under its padding-named parameter;
 * the other sides keep that method's defaults.
 */
fun View?.setTopMargin(margin: Int): Boolean = ViewUtils.setMargins(this, paddingTop = margin)

fun View?.setMarginTop(margin: Int): Boolean = ViewUtils.setMargins(this, paddingTop = margin)

fun View?.setBottomMargin(margin: Int): Boolean = ViewUtils.setMargins(this, paddingBottom = margin)

fun View?.updateMarginBottom(margin: Int): Boolean = ViewUtils.setMargins(this, paddingBottom = margin)

fun View?.setStartMargin(margin: Int): Boolean = ViewUtils.setMargins(this, paddingStart = margin)

fun View?.setMarginStart(margin: Int): Boolean = ViewUtils.setMargins(this, paddingStart = margin)

fun View?.updateMarginStart(margin: Int): Boolean = ViewUtils.setMargins(this, paddingStart = margin)

fun View?.setEndMargin(margin: Int): Boolean = ViewUtils.setMargins(this, paddingEnd = margin)

fun View?.applyEndMargin(margin: Int): Boolean = ViewUtils.setMargins(this, paddingEnd = margin)

/** The same margin at both ends of a divider. */
fun View?.setDividerMargin(margin: Int): Boolean = ViewUtils.setMargins(this, paddingStart = margin, paddingEnd = margin)

/**
 * Sides are given in start, top, end, bottom order.
 */
fun View?.setMargins(start: Int, top: Int, end: Int, bottom: Int): Boolean = ViewUtils.setMargins(this, start, top, end, bottom)

/**
 * The same margin on all four sides.
 */
fun View?.setMargins(margin: Int): Boolean = ViewUtils.setMargins(this, margin, margin, margin, margin)

fun ViewGroup?.setClipToPaddingEnabled(enabled: Boolean): Boolean {
    this ?: return false
    // Compares before setting, as the other setters do, and reports whether clipping changed.
    if (clipToPadding == enabled) return false
    clipToPadding = enabled
    return true
}

fun View?.setClipToOutlineEnabled(enabled: Boolean): Boolean {
    this ?: return false
    // The view clips to its outline only when this is on.
    if (clipToOutline == enabled) return false
    clipToOutline = enabled
    return true
}

// ---- alpha, scale, rotation, progress ----

fun booleanToFloat(value: Boolean): Float = if (value) 1f else 0f

/**
 * True gives 1 (opaque) and false gives 0 (transparent), for binding a flag to an alpha.
 */
fun Boolean.toAlpha(): Float = booleanToFloat(this)

fun View?.applyAlpha(alpha: Float): Boolean = ViewUtils.setAlpha(this, alpha)

fun View?.updateAlpha(alpha: Float): Boolean = ViewUtils.setAlpha(this, alpha)

/**
 * Animates the alpha to [alpha] over [duration]; with [withPulse] the view first dips to half and
 * comes back, to draw the eye to a changed value. With [force] it animates even when the alpha is
 * already there.
 */
fun View?.animateAlpha(alpha: Float, duration: Long = DEFAULT_DURATION, withPulse: Boolean = false, force: Boolean = false): Boolean {
    this ?: return false
    animate().cancel()
    // A pulse or force always animates; otherwise an alpha already at the target returns false.
    if (!withPulse && !force && this.alpha == alpha) return false
    if (withPulse) {
        // Runs three keyframes over one duration: from 0.8 toward 1 the alpha goes 0.8, then 0.4,
        // then 1.
        ObjectAnimator.ofFloat(this, View.ALPHA, this.alpha, this.alpha / 2, alpha).setDuration(duration).start()
    } else {
        // Returns true at once, while the alpha reaches the target only after duration.
        animate().alpha(alpha).setDuration(duration).start()
    }
    return true
}

/**
 * Forwards its arguments in the order scaleX, scaleY, then the view.
 */
fun View?.setScale(scaleX: Float, scaleY: Float): Boolean = ViewUtils.setScale(scaleX, scaleY, this)

/** Moves the view sideways by [percent] of its width. */
fun View?.translateByPercentX(percent: Float): Boolean {
    this ?: return false
    // Measured against the view's own width, so a view 200 pixels wide moved by 25 shifts 50
    // pixels. Before layout the width is 0, so the shift is 0.
    val translation = width * percent / 100f
    if (translationX == translation) return false
    translationX = translation
    return true
}

/**
 * These three set the angle at once, and the next three animate to it, each through ViewUtils.
 */
fun View?.setRotationAngle(angle: Float): Boolean = ViewUtils.setRotation(this, angle)

fun View?.setRotationDegrees(angle: Float): Boolean = ViewUtils.setRotation(this, angle)

fun View?.rotateInstantly(angle: Float): Boolean = ViewUtils.setRotation(this, angle)

fun View?.rotateAnimated(angle: Float): Boolean = ViewUtils.animateRotation(this, angle)

fun View?.animateRotation(angle: Float): Boolean = ViewUtils.animateRotation(this, angle)

fun View?.setRotationWithAnimation(angle: Float): Boolean = ViewUtils.animateRotation(this, angle)

/** Turns the view to angle with the rotation animation (the expand arrow of a sport row). */
fun View?.setAlphaEffect(angle: Float): Boolean = ViewUtils.animateRotation(this, angle)

/** Sets the angle at once, without the animation. */
fun View?.clearAlphaEffect(angle: Float): Boolean = ViewUtils.setRotation(this, angle)

/**
 * animate defaults to false, so the bar jumps to the value unless asked to animate.
 */
fun ProgressBar?.updateProgress(progress: Int, animate: Boolean = false): Boolean = ViewUtils.setProgress(this, progress, animate)

fun ProgressBar?.setProgressValue(progress: Int, animate: Boolean): Boolean = ViewUtils.setProgress(this, progress, animate)

fun ProgressBar?.applyProgress(progress: Int, animate: Boolean): Boolean = ViewUtils.setProgress(this, progress, animate)

/**
 * Every Lottie progress name down to setFrame calls ViewUtils.setAnimationProgress, including
 * setFrame, which takes a progress and not a frame number.
 */
fun LottieAnimationView?.updateProgress(progress: Float): Boolean = ViewUtils.setAnimationProgress(this, progress)

fun LottieAnimationView?.setAnimationProgress(progress: Float): Boolean = ViewUtils.setAnimationProgress(this, progress)

/**
 * Renamed for Java, because the extension setAnimationProgress above has the same static
 * signature.
 */
@JvmName("setViewAnimationProgress")
fun setAnimationProgress(view: LottieAnimationView?, progress: Float): Boolean = ViewUtils.setAnimationProgress(view, progress)

fun LottieAnimationView?.setLottieProgress(progress: Float): Boolean = ViewUtils.setAnimationProgress(this, progress)

fun LottieAnimationView?.setFrame(progress: Float): Boolean = ViewUtils.setAnimationProgress(this, progress)

fun LottieAnimationView?.setAnimationSpeed(speed: Float): Boolean {
    this ?: return false
    // Compared exactly; a negative speed plays the Lottie animation backwards.
    if (this.speed == speed) return false
    this.speed = speed
    return true
}

// ---- animations ----

fun startAnim(@AnimRes animRes: Int, view: View?) = ViewUtils.startAnimation(animRes, view)

fun startAnimation(@AnimRes animRes: Int, view: View?) = ViewUtils.startAnimation(animRes, view)

/**
 * Always plays the shake animation, whatever view it is given.
 */
fun playAnimation(view: View?) = ViewUtils.startAnimation(R.anim.shake_error_8dp, view)

fun View?.shake() = ViewUtils.startAnimation(R.anim.shake_error_8dp, this)

/**
 * Renamed because the extension shake() compiles to the same static shake(View).
 */
@JvmName("shakeView")
fun shake(view: View?) = view.shake()

/**
 * Takes a third JVM name, since shakeView is already used by the top-level shake above.
 */
@JvmName("shakeViewExt")
fun View?.shakeView() = shake()

/** Fades the view in from transparent. */
fun View?.fadeIn(duration: Long = DEFAULT_DURATION) {
    this ?: return
    // The alpha is reset to 0 every time, even when the view is already shown, so each call fades
    // in from transparent.
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).start()
}

/**
 * Renamed because the extension fadeIn compiles to the same static fadeIn(View, long).
 */
@JvmName("fadeInView")
fun fadeIn(view: View?, duration: Long = DEFAULT_DURATION) = view.fadeIn(duration)

fun View?.animateIn() = fadeIn()

/** The next layout change inside this group (views shown, hidden, moved) is animated. */
fun ViewGroup?.animateChanges(duration: Long = DEFAULT_DURATION) {
    this ?: return
    // Must run before the views in the group change, in the same frame; changes made before the
    // call are not animated.
    TransitionManager.beginDelayedTransition(this, AutoTransition().setDuration(duration))
}

/**
 * Takes a duration, so it cannot be confused with View.animate(); it starts a layout transition
 * instead of returning an animator.
 */
fun ViewGroup?.animate(duration: Long) = animateChanges(duration)

fun ViewGroup?.animateLayout() = animateChanges()

fun ViewGroup?.makeSelfCrossFade(duration: Long) = animateChanges(duration)

// ---- clicks and scrolling ----

fun View?.onClickAction(action: (View) -> Unit) = setOnClickAction(action)

/**
 * Wraps the listener in setOnClickAction, so clicks take the same path as onClickAction.
 */
fun View?.setSafeClickListener(listener: View.OnClickListener) = setOnClickAction { listener.onClick(it) }

fun View?.removeOverScroll() = setNoOverScroll()

// ---- more setters ----

fun ImageView?.setColorFilter(colorFilter: ColorFilter?): Boolean = ViewUtils.setColorFilter(this, colorFilter)

/**
 * Sets the paddings through ViewUtils, in start, top, end, bottom order.
 */
fun View?.setPaddings(start: Int, top: Int, end: Int, bottom: Int): Boolean = ViewUtils.setPaddings(this, start, top, end, bottom)

/**
 * Takes a whole colour list, so each view state can have its own tint. A null list is passed on
 * unchanged.
 */
fun View?.bindBackgroundTint(colors: ColorStateList?): Boolean = ViewUtils.setBackgroundTint(this, colors)

/** Gives the view this visibility (View.VISIBLE, INVISIBLE or GONE); true when it changed. */
fun Int.applyVisibilityTo(view: View?): Boolean = ViewUtils.setVisibility(view, this)

/**
 * Takes the visibility first and the view second.
 */
fun updateButtonVisibility(visibility: Int, view: View?): Boolean = ViewUtils.setVisibility(view, visibility)
