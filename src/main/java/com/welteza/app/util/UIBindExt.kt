/*
 * Null-tolerant helpers that push a wanted state onto Android views: enabled, visibility, alpha,
 * rotation, scale, margins, text, hints, checked state, progress, tabs and images. Most follow one
 * pattern: a null receiver or view does nothing, an equal current value skips the write, and
 * otherwise the value is set. Boolean-returning forms report whether they wrote, so callers can
 * react only to real changes. The Unit-returning top-level forms take the view as a parameter, and
 * the @JvmName extensions at the end forward to them. The score and stake effects set a highlight
 * and schedule its reset, returning the Runnable so it can be cancelled through
 * removeCallbacksSafety.
 */
package com.welteza.app.util

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spanned
import android.text.method.KeyListener
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.FractionRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.welteza.app.model.StakeChange
import com.welteza.app.uiCore.widget.LoadingButton
import com.welteza.app.uiCore.widget.TitleWithChevronSwitcher
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * A null view returns false, an equal isEnabled returns false, and only a real write returns true;
 * most Boolean binders below follow this same three-step order.
 */
inline fun View?.bindEnabled(enabled: Boolean): Boolean {
    if (this == null) {
        return false
    }
    if (this.isEnabled == enabled) {
        return false
    }
    this.isEnabled = enabled
    return true
}

inline fun View?.bindSelectedChanged(selected: Boolean): Boolean {
    if (this == null) {
        return false
    }
    if (this.isSelected == selected) {
        return false
    }
    this.isSelected = selected
    return true
}

/**
 * INVISIBLE counts as visible here because only GONE is excluded; a null view is never visible.
 */
inline fun View?.isVisible(): Boolean {
    return this != null && this.visibility != View.GONE
}

/**
 * True maps to VISIBLE and false to GONE, so this never produces INVISIBLE; comparison and write
 * happen in the Int overload.
 */
inline fun View?.bindVisibilityFlag(visible: Boolean): Boolean {
    return bindVisibility(if (visible) View.VISIBLE else View.GONE)
}

/** true shows the view, false hides it as GONE; true when the visibility changed. */
inline infix fun View?.bindVisibility(visible: Boolean): Boolean = bindVisibilityFlag(visible)

inline fun EditText?.bindKeyListener(keyListener: KeyListener?): Boolean {
    if (this == null) {
        return false
    }
    if (this.keyListener == keyListener) {
        return false
    }

    this.keyListener = keyListener

    return true
}

inline fun View?.bindVisibility(visibility: Int): Boolean {
    if (this == null) {
        return false
    }
    if (this.visibility == visibility) {
        return false
    }
    this.visibility = visibility
    return true
}

inline fun View?.bindAlpha(alpha: Float): Boolean {
    if (this == null) {
        return false
    }
    if (this.alpha == alpha) {
        return false
    }
    this.alpha = alpha
    return true
}

/**
 * Compares against the alpha at call time, not against the target of an animation already running.
 * The animator then fades over duration milliseconds, and true is returned as soon as it starts.
 */
inline fun View?.bindAlphaAnimated(alpha: Float, duration: Long): Boolean {
    if (this == null) {
        return false
    }
    if (this.alpha == alpha) {
        return false
    }
    this.animate().alpha(alpha).setDuration(duration).start()
    return true
}

inline fun View?.bindScales(x: Float, y: Float): Boolean {
    if (this == null) {
        return false
    }
    // Both axes must already match to skip; if either differs, both are assigned.
    if (this.scaleX == x && this.scaleY == y) {
        return false
    }
    this.scaleX = x
    this.scaleY = y
    return true
}

inline fun CheckBox?.bindChecked(checked: Boolean): Boolean {
    if (this == null) {
        return false
    }
    if (this.isChecked == checked) {
        return false
    }

    this.isChecked = checked

    return true
}

inline fun SwipeRefreshLayout?.bindRefreshing(refreshing: Boolean): Boolean {
    if (this == null) {
        return false
    }
    if (this.isRefreshing == refreshing) {
        return false
    }
    this.isRefreshing = refreshing
    return true
}

inline fun View?.bindClickable(clickable: Boolean): Boolean {
    if (this == null) {
        return false
    }
    if (this.isClickable == clickable) {
        return false
    }

    this.isClickable = clickable

    return true
}

inline fun ProgressBar?.bindProgress(progress: Int): Boolean {
    if (this == null) {
        return false
    }
    if (progress == this.progress) {
        return false
    }
    // From API 24 the two-argument setProgress animates to the new value; older versions jump
    // straight to it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        this.setProgress(progress, true)
    } else {
        this.setProgress(progress)
    }
    return true
}

fun TitleWithChevronSwitcher?.bindTitle(title: String?): Boolean {
    if (this == null) {
        return false
    }
    // A null title is compared and set as an empty string, so null and "" count as the same title.
    if (this.currentLiveMatchTitle().getTitle() != title.orEmpty()) {
        this.setTitle(title.orEmpty())
        return true

    }

    return false
}

fun bindAlpha(view: View?, alpha: Float, animate: Boolean = false, duration: Long = 300L) {
    if (view == null) {
        return
    }

    // The animated path always starts an animator, even when alpha already equals the target;
    // ViewPropertyAnimator starts on its own without start(). Only the immediate path skips equal
    // values.
    if (animate) {
        view.animate().setDuration(duration).alpha(alpha)
    } else {
        if (view.alpha == alpha) {
            return
        }
        view.alpha = alpha
    }
}

fun View?.bindAlpha(@FractionRes alphaResId: Int) {
    if (this == null) {
        return
    }
    // Resolves the resource, following references, into a TypedValue and passes its float to the
    // non-animated bindAlpha, which skips the write when the value is unchanged.
    val outValue = TypedValue()
    resources.getValue(alphaResId, outValue, true)
    bindAlpha(
        view = this,
        alpha = outValue.float
    )
}

fun bindRotation(view: View?, angle: Float, animate: Boolean = false, duration: Long = 300L) {
    if (view == null) {
        return
    }

    if (animate) {
        view.animate().setDuration(duration).rotation(angle)
    } else {
        if (view.rotation == angle) {
            return
        }
        view.rotation = angle
    }
}

/**
 * Like bindRotation, but reports a change; the animated branch returns true without comparing
 * angles.
 */
fun View?.bindRotationChanged(angle: Float, animate: Boolean = false, duration: Long = 300L): Boolean {
    if (this == null) {
        return false
    }

    if (animate) {
        this.animate().setDuration(duration).rotation(angle)
        return true
    } else {
        if (this.rotation == angle) {
            return false
        }
        this.rotation = angle
        return true
    }
}

/**
 * Unlike the other binders, animation is on by default here. The immediate path checks and writes
 * each axis on its own.
 */
fun bindScale(view: View?, sX: Float, sY: Float, animate:Boolean = true, duration: Long = 300L) {
    if (view == null) {
        return
    }

    if (animate) {
        view.animate().setDuration(duration).scaleX(sX).scaleY(sY)
    } else {
        if (view.scaleX != sX) {
            view.scaleX = sX
        }

        if (view.scaleY != sY) {
            view.scaleY = sY
        }
    }
}

fun bindText(textView: TextView?, text: CharSequence?) {
    if (textView == null) {
        return
    }

    // Comparison uses CharSequence equals, so the same characters held in a different CharSequence
    // type may still be written again.
    if (textView.text == text) {
        return
    }

    textView.text = text
}

fun bindLeftMargin(view: View?, margin: Int?) {
    if (view == null) {
        return
    }

    // A null margin means leave the current margin as it is.
    if (margin == null) {
        return
    }

    val params = view.layoutParams

    // Layout params that are not MarginLayoutParams are silently ignored. Assigning the params
    // back to the view is what makes it request a new layout after the field change.
    if (params is ViewGroup.MarginLayoutParams) {
        if (params.leftMargin == margin) {
            return
        }

        params.leftMargin = margin
        view.layoutParams = params
    }
}

fun bindBottomMargin(view: View?, margin: Int) {
    if (view == null) {
        return
    }

    val params = view.layoutParams

    if (params is ViewGroup.MarginLayoutParams) {
        if (params.bottomMargin == margin) {
            return
        }

        params.bottomMargin = margin
        view.layoutParams = params
    }
}

fun bindRightMargin(view: View?, margin: Int?) {
    if (view == null) {
        return
    }

    if (margin == null) {
        return
    }

    val params = view.layoutParams

    if (params is ViewGroup.MarginLayoutParams) {
        if (params.rightMargin == margin) {
            return
        }

        params.rightMargin = margin
        view.layoutParams = params
    }
}

fun bindTopMargin(view: View?, margin: Int) {
    if (view == null) {
        return
    }

    val params = view.layoutParams

    if (params is ViewGroup.MarginLayoutParams) {
        if (params.topMargin == margin) {
            return
        }

        params.topMargin = margin
        view.layoutParams = params
    }
}

fun bindLoadingButtonText(loadingButton: LoadingButton?, text: String?) {
    if (loadingButton == null) {
        return
    }

    if (loadingButton.text == text) {
        return
    }

    loadingButton.text = text
}

/**
 * The string id is resolved through getStringSafety, then passed to the String overload, which
 * skips equal text.
 */
fun bindLoadingButtonText(loadingButton: LoadingButton?, resId: Int) {
    if (loadingButton == null) {
        return
    }

    bindLoadingButtonText(
        loadingButton = loadingButton,
        text = loadingButton.context.getStringSafety(resId)
    )
}

fun bindLoadingButtonProgress(loadingButton: LoadingButton?, visible: Boolean) {
    if (loadingButton == null) {
        return
    }

    if (loadingButton.progressVisibility == visible) {
        return
    }

    loadingButton.setProgressVisibility(visible)
}

/**
 * Same check as bindLoadingButtonProgress, but it returns true only when setProgressVisibility was
 * actually called.
 */
fun LoadingButton?.bindProgressVisible(visible: Boolean): Boolean {
    if (this == null) {
        return false
    }
    if (this.progressVisibility == visible) {
        return false
    }

    this.setProgressVisibility(visible)

    return true
}

fun bindTextInputLayoutHint(textInputLayout: TextInputLayout?, hint: String) {
    if (textInputLayout == null) {
        return
    }

    if (textInputLayout.hint == hint) {
        return
    }

    textInputLayout.hint = hint
}

fun EditText?.bindHintText(@StringRes resId: Int): Boolean {
    if (this == null) {
        return false
    }

    // Resources.ID_NULL (0) clears the hint and reports a change only if one was set. Any other id
    // always calls setHint and returns true, even if the hint is unchanged.
    if (resId == Resources.ID_NULL) {
        if (this.hint != null) {
            this.hint = null
            return true
        }
    } else {
        this.setHint(resId)
        return true
    }

    return false
}

fun RadioGroup?.bindRadioGroupCheckedId(@IdRes id: Int): Boolean {
    if (this == null) {
        return false
    }

    if (checkedRadioButtonId == id) {
        return false
    }

    // RadioGroup.check also accepts -1, which clears the selection; that is reported as a change
    // when a button was checked.
    check(id)

    return true
}


fun bindText(textView: TextView?, @StringRes resId: Int?) {
    if (textView == null) {
        return
    }

    // Null and Resources.ID_NULL both clear the view, null by setting an empty string and ID_NULL
    // by setting null text. Any other id is set without comparing.
    if (resId == null) {
        textView.text = ""
        return
    }

    if (resId == Resources.ID_NULL) {
        textView.text = null
        return
    }

    textView.setText(resId)
}

fun bindVisibility(view: View?, visible: Boolean) {
    if (view == null) {
        return
    }

    val visibilityFlag = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }

    // Delegates to bindVisibilityIfChanged, so only a real change touches the view.
    bindVisibilityIfChanged(view, visibilityFlag)
}

fun checkAndBindVisibility(view: View?, visible: Boolean): Boolean {
    if (view == null) {
        return false
    }

    // Only VISIBLE with true or GONE with false is a no-op. An INVISIBLE view given false is
    // rewritten to GONE and returns true.
    if (view.visibility == View.VISIBLE && visible) return false
    if (view.visibility == View.GONE && !visible) return false

    if (visible) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }

    return true
}

fun TextView?.bindTextColorChanged(color: Int): Boolean {
    if (this == null) {
        return false
    }

    if (currentTextColor == color) {
        return false
    }

    setTextColor(color)

    return true
}

/**
 * The size is applied on every call with no comparison, so any non-null view returns true. The
 * unit defaults to dip, so textSize = 14f means 14dp.
 */
fun TextView?.bindTextSize(
    typedValue: Int = TypedValue.COMPLEX_UNIT_DIP,
    textSize: Float
): Boolean {
    if (this == null) {
        return false
    }

    setTextSize(typedValue, textSize)

    return true
}

fun TextView?.bindTextChanged(text: CharSequence?): Boolean {
    if (this == null) {
        return false
    }

    if (this.text == text) {
        return false
    }

    this.text = text

    return true
}

inline fun EditText?.bindText(text: CharSequence?): Boolean {
    if (this == null) {
        return false
    }

    // Null becomes "", and contents are compared as plain strings, so a change of spans alone is
    // not written.
    val newText = text?.toString().orEmpty()

    return if (getText().toString() == newText) {
        false
    } else {
        // After a real change, bindSelection receives the new length; for "abc" that is 3, the
        // position after the last character.
        setText(newText, TextView.BufferType.EDITABLE)
        bindSelection(newText.length)

        true
    }
}

inline fun CompoundButton?.bindChecked(checked: Boolean): Boolean {
    if (this == null) {
        return false
    }

    if (this.isChecked == checked) {
        return false
    }

    this.isChecked = checked

    return true
}

fun TextView?.bindText(@StringRes resId: Int): Boolean {
    if (this == null) {
        return false
    }

    // For ID_NULL, text that is already null returns false; otherwise it is set to null. Any other
    // id is always applied and returns true.
    if (resId == Resources.ID_NULL) {
        if (text == null) {
            return false
        }

        text = null
    } else {
        setText(resId)
    }

    return true
}

fun bindTabLayoutSelectedPosition(tabLayout: TabLayout?, position: Int?) {
    if (tabLayout == null) {
        return
    }

    if (position == null) {
        return
    }

    // Copies every tab into an array so the currently selected one can be found by its own
    // position.
    val tabCount = tabLayout.tabCount

    val tabs: Array<TabLayout.Tab?> = arrayOfNulls(tabCount)

    for (i in 0 until tabCount) {
        tabs[i] = tabLayout.getTabAt(i)
    }

    // If no tab is selected, find yields null, which never equals position, so the selection
    // proceeds. Position must lie in 0 until tabCount, or the array index throws.
    if (tabs.find { it?.isSelected == true }?.position == position) {
        return
    }

    tabLayout.selectTab(tabs[position], true)
}

/**
 * No comparison is made; the color is set on every call, as with bindSelected below.
 */
fun bindTextColor(textView: TextView?, @ColorInt color: Int) {
    if (textView == null) {
        return
    }

    textView.setTextColor(color)
}

fun bindSelected(view: View?, selected: Boolean) {
    if (view == null) {
        return
    }

    view.isSelected = selected
}

fun View?.bindClickableIfChanged(clickable: Boolean) {
    if (this == null) {
        return
    }
    if (this.isClickable == clickable) {
        return
    }

    this.isClickable = clickable
}

fun bindExpandableLayout(expandableLayout: ExpandableLayout?, expanded: Boolean) {
    if (expandableLayout == null) {
        return
    }

    // Expand or collapse is requested with animation on every call, whatever the current state.
    if (expanded) {
        expandableLayout.expand(true)
    } else {
        expandableLayout.collapse(true)
    }
}


fun bindImageView(imageView: ImageView?, drawable: Drawable?) {
    if (imageView == null) {
        return
    }

    imageView.setImageDrawable(drawable)
}

fun bindImageView(imageView: ImageView?, @DrawableRes resId: Int?) {
    if (imageView == null) {
        return
    }

    if (resId == null) {
        // A null id clears the image through a non-animated setImageBitmap(null), while ID_NULL
        // clears it with setImageDrawable(null); both leave the view empty.
        imageView.bindImageBitmap(null)
        return
    }

    if (resId == Resources.ID_NULL) {
        imageView.setImageDrawable(null)
        return
    }

    imageView.setImageResource(resId)
}

fun ImageView?.bindImageBitmap(bitmap: Bitmap?, animated: Boolean = false): Boolean {
    if (this == null) {
        return false
    }

    if (animated) {
        // Glide.with(this) ties the load to the view's lifecycle and cross-fades into the new
        // bitmap. Both branches return true without checking the current image.
        Glide.with(this)
            .load(bitmap)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(this)
    } else {
        setImageBitmap(bitmap)
    }

    return true
}


fun ImageView?.bindImageUrl(url: String?): Boolean {
    if (this == null) {
        return false
    }
    // A null, empty or whitespace-only URL clears the image at once and still returns true.
    if (url.isNullOrBlank()) {
        setImageDrawable(null)
        return true
    }

    // Loads with a cross-fade, bound to the context's lifecycle. True means the request was
    // issued, not that the image has loaded.
    Glide.with(context)
        .load(url)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
    return true
}

fun ImageView?.bindImageResId(resId: Int?): Boolean {
    if (this == null) {
        return false
    }
    // Null and Resources.ID_NULL are treated alike: the image is cleared and true is returned.
    if (resId == null || resId == Resources.ID_NULL) {
        setImageDrawable(null)
        return true
    }

    setImageResource(resId)
    return true
}

fun ImageView?.bindImageDrawable(drawable: Drawable?): Boolean {
    if (this == null) {
        return false
    }
    // Drawable does not override equals, so the write is skipped only for the same Drawable
    // instance.
    if (this.drawable == drawable) {
        return false
    }

    setImageDrawable(drawable)
    return true
}

fun ImageView?.bindTintColor(@ColorInt color: Int): Boolean {
    if (this == null) {
        return false
    }
    // Applies the color as a color filter on every call, with no comparison, and returns true.
    setColorFilter(color)
    return true
}

fun bindEnabledIfChanged(view: View?, enabled: Boolean) {
    if (view == null) {
        return
    }

    if (view.isEnabled == enabled) {
        return
    }

    view.isEnabled = enabled
}

fun bindVisibilityIfChanged(view: View?, visibility: Int) {
    if (view == null) {
        return
    }

    if (view.visibility == visibility) {
        return
    }

    view.visibility = visibility
}

fun View?.bindScoreChangedEffect(changed: Boolean): Runnable? {
    if (this == null) {
        return null
    }

    // A false flag clears the highlight at once and returns null. A true flag selects the view and
    // schedules a reset after 3000 ms.
    isSelected = changed

    return if (changed) {
        // Each call with true schedules its own reset, so a pending one from an earlier call still
        // fires unless it is removed with removeCallbacksSafety.
        val runnable = Runnable {
            isSelected = false
        }
        postDelayed(runnable, 3000)
        runnable
    } else {
        null
    }
}

fun View?.bindStakeChangedEffect(stakeChange: StakeChange?): Runnable? {
    if (this == null) {
        return null
    }

    // UP sets activated only, DOWN sets selected only, and null or any other value clears both;
    // only UP and DOWN schedule the reset.
    val useChange = when (stakeChange) {
        StakeChange.UP -> {
            isSelected = false
            isActivated = true
            true
        }
        StakeChange.DOWN -> {
            isSelected = true
            isActivated = false
            true
        }
        else -> {
            isSelected = false
            isActivated = false
            false
        }
    }

    return if (useChange) {
        // The reset clears both flags after 3000 ms whichever direction was shown. The caller
        // keeps the returned Runnable to cancel it.
        val runnable = Runnable {
            isSelected = false
            isActivated = false
        }
        postDelayed(runnable, 3000)
        runnable
    } else {
        null
    }
}

fun View?.removeCallbacksSafety(runnable: Runnable?) {
    // оборачиваю в try catch, чтоб не было крашей

    if (this == null) {
        return
    }

    // A null Runnable comes from the effect binders when nothing was scheduled, so there is
    // nothing to remove.
    if (runnable == null) {
        return
    }

    try {
        removeCallbacks(runnable)
    } catch (e: Throwable) {
        // do nothing
    }
}

/**
 * Sets the text unless the view shows the same characters already (with the same spans, for a
 * Spanned text); true when it changed.
 */
fun TextView?.bindText(text: CharSequence?): Boolean {
    if (this == null) {
        return false
    }

    // Null on either side counts as "", so a view holding null text that is given "" returns false
    // without writing.
    if (this.text?.toString().orEmpty() == text?.toString().orEmpty() && (text !is Spanned || this.text == text)) {
        return false
    }

    this.text = text

    return true
}

/**
 * The JVM names are needed because each extension compiles to the same signature as the top-level
 * function it wraps, for example bindSelected(View, boolean).
 */
@JvmName("bindSelectedExt")
fun View?.bindSelected(selected: Boolean) = bindSelected(this, selected)

@JvmName("bindRotationExt")
fun View?.bindRotation(angle: Float, withAnimation: Boolean = false, duration: Long = 300L) =
    bindRotation(this, angle, withAnimation, duration)

@JvmName("bindTopMarginExt")
fun View?.bindTopMargin(margin: Int) = bindTopMargin(this, margin)

@JvmName("bindImageViewExt")
fun ImageView?.bindImageView(@DrawableRes resId: Int?) = bindImageView(this, resId)

@JvmName("bindBottomMarginExt")
fun View?.bindBottomMargin(margin: Int) = bindBottomMargin(this, margin)

/**
 * Here animate has no default, so bindAlpha(0.5f) still resolves to the inline change-reporting
 * overload.
 */
@JvmName("bindAlphaExt")
fun View?.bindAlpha(alpha: Float, animate: Boolean, duration: Long = 300L) = bindAlpha(this, alpha, animate, duration)

@JvmName("bindLoadingButtonTextExt")
fun LoadingButton?.bindLoadingButtonText(text: String?) = bindLoadingButtonText(this, text)

@JvmName("bindLoadingButtonProgressExt")
fun LoadingButton?.bindLoadingButtonProgress(visible: Boolean) = bindLoadingButtonProgress(this, visible)

@JvmName("bindLeftMarginExt")
fun View?.bindLeftMargin(margin: Int?) = bindLeftMargin(this, margin)

@JvmName("bindRightMarginExt")
fun View?.bindRightMargin(margin: Int?) = bindRightMargin(this, margin)
