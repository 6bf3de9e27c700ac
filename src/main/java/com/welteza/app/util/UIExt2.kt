/*
 * Helpers for views, text fields, themes, links, dialogs and the app bar. The bind helpers check
 * the view's current state first and return false for a null view or an unchanged value. Several
 * functions come in two forms, a receiver form and a plain function with its own JVM name so both
 * compile side by side and Java callers see distinct methods.
 */
package com.welteza.app.util

import android.app.Application
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.biometric.BiometricManager
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.util.getNetworkCountryIso
import app.common.util.getScreenSize
import app.common.util.hideKeyboardForView
import app.common.util.saveStreamToCache
import app.common.util.showNoAppToast
import com.google.android.material.appbar.AppBarLayout
import com.welteza.app.model.ScreenInfo
import kotlin.math.abs
import kotlin.math.roundToInt

/*
 * The second generation of the bind helpers of UIBindExt.kt: each returns whether it changed the
 * view, so callers can count changes and animate only then.
 */

fun View?.bindVisibility_2(visible: Boolean): Boolean = bindVisibility(if (visible) View.VISIBLE else View.GONE)

fun View?.bindVisibility_3(visibility: Int): Boolean = bindVisibility(visibility)

fun View?.bindEnabled_2(enabled: Boolean): Boolean = bindEnabled(enabled)

fun View?.bindClickable_2(clickable: Boolean): Boolean = bindClickable(clickable)

/**
 * Without the JvmName this would compile to the same static bindClickable_2(View, boolean) as the
 * extension above.
 */
@JvmName("bindViewClickable_2")
fun bindClickable_2(view: View?, clickable: Boolean): Boolean = view.bindClickable(clickable)

fun View?.bindSelected_2(selected: Boolean): Boolean {
    this ?: return false
    if (isSelected == selected) return false
    isSelected = selected
    return true
}

fun TextView?.bindText_2(text: CharSequence?): Boolean {
    this ?: return false
    // Compares as strings, so a text with the same characters but other spans returns false and
    // the old spans stay.
    if (this.text?.toString() == text?.toString()) return false
    this.text = text
    return true
}

fun TextView?.bindTextColor_2(@ColorInt color: Int): Boolean {
    this ?: return false
    // Compares only the current colour; a state colour list whose current colour matches is left
    // in place.
    if (currentTextColor == color) return false
    setTextColor(color)
    return true
}

/** Moves the cursor, clamped to the text. */
fun EditText?.bindSelection(newPosition: Int) {
    this ?: return
    val length = text?.length ?: 0
    // With length 5, -1 becomes 0 and 9 becomes 5.
    setSelection(newPosition.coerceIn(0, length))
}

fun EditText?.bindSelection(start: Int, end: Int) {
    this ?: return
    val length = text?.length ?: 0
    setSelection(start.coerceIn(0, length), end.coerceIn(0, length))
}

/** The Done key of the keyboard runs [action]. */
fun EditText.setActionDone(action: () -> Unit) {
    imeOptions = EditorInfo.IME_ACTION_DONE
    // Replaces any earlier editor action listener; other action ids return false so their default
    // handling runs.
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            action()
            true
        } else {
            false
        }
    }
}

/** The Done key of the keyboard closes it. */
fun EditText?.hideKeyboardOnActionDone() {
    this ?: return
    setActionDone { hideKeyboardForView() }
}

val RecyclerView.ViewHolder.context: Context get() = itemView.context

fun Context.getColorFromAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) getColor(value.resourceId) else value.data
}

/** The resource an attribute of the theme points at, or null when it points at none. */
fun Context.getResourceIdFromAttr(@AttrRes attr: Int): Int? {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) return null
    // Null when the attribute does not resolve or holds an inline value with no resource id.
    return value.resourceId.takeIf { it != 0 }
}

@JvmName("resourceIdFromAttr")
fun getResourceIdFromAttr(context: Context, @AttrRes attr: Int): Int? = context.getResourceIdFromAttr(attr)

fun Context.getColorStateListFromAttr(@AttrRes attr: Int): ColorStateList? {
    // An attribute holding a plain colour becomes a one-colour list.
    val resId = getResourceIdFromAttr(attr) ?: return ColorStateList.valueOf(getColorFromAttr(attr))
    return getColorStateList(resId)
}

/**
 * A missing or unloadable font gives null instead of an exception.
 */
fun Context.getTypeface(@FontRes fontRes: Int): Typeface? = runCatching { ResourcesCompat.getFont(this, fontRes) }.getOrNull()

/** The colour with its alpha replaced by [alpha] (0..255). */
fun Int.newAlpha(alpha: Int): Int = Color.argb(alpha, Color.red(this), Color.green(this), Color.blue(this))

fun String.toHtml(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

/**
 * Null, blank or unparseable text gives null.
 */
fun String?.toUri(): Uri? = this?.takeIf { it.isNotBlank() }?.let { runCatching { Uri.parse(it) }.getOrNull() }

/** The rotation of an expand chevron: pointing up when expanded. */
fun chevronAngle(expanded: Boolean): Float = if (expanded) 180f else 0f

/**
 * The JvmName avoids a clash with chevronAngle(Boolean) above; both would compile to a static
 * method taking one boolean.
 */
@JvmName("chevronAngleExt")
fun Boolean.chevronAngle(): Float = chevronAngle(this)

/**
 * All four screen-size helpers return the context's getScreenSize(); the JvmNames keep the
 * Context-taking forms apart on the JVM.
 */
@JvmName("widthAndHeightOf")
fun getWidthAndHeight(context: Context): Point = context.getScreenSize()

fun Context.getWidthAndHeight(): Point = getScreenSize()

@get:JvmName("contextWidthAndHeight")
val Context.widthAndHeight: Point get() = getScreenSize()

fun View.getWidthAndHeight(): Point = context.getScreenSize()

/**
 * A null context, or one whose application context is not an Application, hands null to
 * getNetworkCountryIso.
 */
fun getNetworkCountryISO(context: Context?): String? = (context?.applicationContext as? Application).getNetworkCountryIso()

/**
 * Weak biometrics count; true only when authentication can run now, so a device with nothing
 * enrolled gives false.
 */
fun Context.hasBiometric(): Boolean =
    BiometricManager.from(this).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS

fun Context.isConnectedToInternet(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    // Checks only that the active network declares internet capability, not that it is validated.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

fun Application.getScreenInfo(): ScreenInfo? {
    val metrics = resources.displayMetrics ?: return null
    // Each bucket includes its limit: 240 dpi is hdpi, 241 is xhdpi.
    val qualifier = when {
        metrics.densityDpi <= 120 -> "ldpi"
        metrics.densityDpi <= 160 -> "mdpi"
        metrics.densityDpi <= 240 -> "hdpi"
        metrics.densityDpi <= 320 -> "xhdpi"
        metrics.densityDpi <= 480 -> "xxhdpi"
        else -> "xxxhdpi"
    }
    // Width and height are also given in dp, rounded: 1080 px at density 2.625 gives 411.
    return ScreenInfo(
        metrics.widthPixels,
        metrics.heightPixels,
        metrics.density,
        (metrics.widthPixels / metrics.density).roundToInt(),
        (metrics.heightPixels / metrics.density).roundToInt(),
        qualifier,
    )
}

fun Context?.showNotResolveIntentToast() = showNoAppToast()

@JvmName("showNotResolveIntentToastFor")
fun showNotResolveIntentToast(context: Context?) = context.showNoAppToast()

/**
 * The new-task flag lets a non-activity context, such as the Application, start the intent.
 */
private fun viewIntent(link: String?): Intent? =
    link.toUri()?.let { Intent(Intent.ACTION_VIEW, it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }

fun canResolveLink(context: Context?, link: String?): Boolean {
    context ?: return false
    val intent = viewIntent(link) ?: return false
    // Blank or unparseable links count as unresolvable.
    return intent.resolveActivity(context.packageManager) != null
}

/** Opens the address in another app; a toast tells when no app takes it. */
fun Context?.openLink(link: String?) {
    this ?: return
    // An unparseable link shows the same toast as having no matching app.
    val intent = viewIntent(link) ?: return showNotResolveIntentToast()
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        showNotResolveIntentToast()
    }
}

@JvmName("openLinkIn")
fun openLink(context: Context?, link: String?) = context.openLink(link)

/** Copies the content behind [uri] into the cache under [fileName]; its path, or null. */
fun getPathFromInputStreamUri(context: Context?, uri: Uri?, fileName: String? = null): String? {
    context ?: return null
    uri ?: return null
    return runCatching {
        // Any exception, or a provider giving no stream, yields null; the stream is closed after
        // saving.
        context.contentResolver.openInputStream(uri)?.use { input -> context.saveStreamToCache(fileName, input)?.path }
    }.getOrNull()
}

fun Dialog?.applyNoTitle() {
    this?.requestWindowFeature(Window.FEATURE_NO_TITLE)
}

fun Dialog?.applyNoBackground() {
    this?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}

fun Dialog?.applyWidthAndHeight() {
    this?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

/** The dialog shrinks above the keyboard instead of being covered. */
fun Dialog?.applyForKeyboard() {
    // SOFT_INPUT_ADJUST_RESIZE is deprecated from API 30, hence the suppression.
    @Suppress("DEPRECATION")
    this?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}

/** Tells [listener] when the app bar becomes fully expanded, fully collapsed or in between. */
fun AppBarLayout.setOnToggleListener(listener: (ToggleState) -> Unit) {
    // Each call gets its own last, so the listener hears only changes of state, and the first
    // offset always reports.
    var last: ToggleState? = null
    addOnOffsetChangedListener { appBar, verticalOffset ->
        val state = when {
            verticalOffset == 0 -> ToggleState.EXPANDED
            // A zero totalScrollRange counts as expanded at offset 0 and collapsed otherwise.
            abs(verticalOffset) >= appBar.totalScrollRange -> ToggleState.COLLAPSED
            else -> ToggleState.INTERMEDIATE
        }
        if (state != last) {
            last = state
            listener(state)
        }
    }
}

@JvmName("bindTextColorExt")
fun TextView?.bindTextColor(@ColorInt color: Int) = bindTextColor(this, color)
