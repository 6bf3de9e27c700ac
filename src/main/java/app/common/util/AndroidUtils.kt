/*
 * Extension helpers for Android contexts and views: clipboard access, copying content streams into
 * the external cache, theme attribute and string lookup, soft keyboard control, vibration and
 * checks for Google and Huawei mobile services. Most accept a nullable receiver and answer with a
 * neutral value (false, null, an empty string or 0) instead of throwing, often by wrapping the
 * platform call in runCatching. The clipboard copy helpers all end in copyToClipboard, and
 * getFilePathFromUri writes through saveStreamToCache.
 */
package app.common.util

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Point
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.telephony.TelephonyManager
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.TextWrapper
import androidx.biometric.BiometricManager
import androidx.core.app.NotificationManagerCompat
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID

/**
 * Maps true to -180 degrees and false to 0.
 */
inline val Boolean.rotationAngle get() = if (this) -180f else 0f

/**
 * The label goes through getStringOrEmpty, so a missing or zero label id copies with an empty
 * label rather than failing.
 */
fun Context?.copyToClipboardWithLabelRes(@StringRes labelRes: Int, text: String): Boolean {
    return copyToClipboard(text, getStringOrEmpty(labelRes))
}

fun Context?.copyWrapperToClipboard(wrapper: TextWrapper?, labelTW: TextWrapper): Boolean {
    this ?: return false
    // A null wrapper or blank text returns false without touching the clipboard.
    val text = wrapper?.unwrap()?.takeIf { it.isNotBlank() } ?: return false
    return copyToClipboard(text, labelTW.unwrap())
}

fun Context?.copyToClipboard(text: String, label: String): Boolean {
    this ?: return false
    val manager = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return false
    // Any exception from setPrimaryClip is turned into false.
    return runCatching {
        manager.setPrimaryClip(ClipData.newPlainText(label, text))
        true
    }.getOrDefault(false)
}

/**
 * Writes the whole stream into externalCacheDir and returns that file. A null or empty name
 * becomes a random UUID, and an existing file with the same name is overwritten. The input stream
 * is left open for the caller to close. Read or write errors still propagate, after the output
 * stream is closed.
 */
fun Context.saveStreamToCache(fileName: String?, inputStream: InputStream?): File? {
    inputStream ?: return null

    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)

    // Create the file and output stream
    val name = if (fileName.isNullOrEmpty()) UUID.randomUUID().toString() else fileName
    val file = File(externalCacheDir, name)
    val outputStream = FileOutputStream(file)
    try {
        // Write data from the input stream to the file
        var bytesRead: Int
        // Each read stores its count in bytesRead; -1 marks the end of the stream.
        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            outputStream.write(buffer, 0, bytesRead)
        }

        // Flush and close the output stream
        outputStream.flush()
    } finally {
        // A failed close is only printed, so the written file is still returned.
        try {
            outputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // Return the file
    return file
}

/**
 * The receiver is an attribute id. References are followed (resolveRefs true) and the final
 * TypedValue.data is returned; 0 means either no context or an attribute that isn't in the theme.
 */
fun Int.resolveThemeAttrValue(context: Context?): Int {
    context ?: return 0
    return TypedValue()
        .takeIf { context.theme.resolveAttribute(this, it, true) }
        ?.data
        ?: 0
}

/*
* Returns the network country ISO code, or null if it is unavailable or blank
* */
fun Application?.getNetworkCountryIso(): String? = this
    ?.runCatching {
        (getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.networkCountryIso
            ?.takeIf { it.isNotBlank() }
    }
    ?.getOrNull()

/**
 * Returns the path of a copy in the cache, not of the content itself. It needs a URI with an
 * authority, and a missing file or an I/O error gives null. The input stream is closed in finally.
 */
fun Context.getFilePathFromUri(uri: Uri): String? {
    var path: String? = null
    if (uri.authority != null) {
        var `in`: InputStream? = null
        try {
            `in` = contentResolver.openInputStream(uri)
            val savedFile = saveStreamToCache(null, `in`)
            path = savedFile?.path
        } catch (ignored: FileNotFoundException) { // do nothing
        } catch (e: IOException) { // do nothing
        } finally {
            `in`?.close()
        }
    }
    return path
}

/**
 * Null for a null context, a null or zero attribute, or an attribute the theme lacks. It can be 0
 * when the attribute holds a literal value rather than a resource reference.
 */
fun Int?.resolveThemeAttrResourceId(context: Context?): Int? {
    context ?: return null
    this ?: return null
    if (this == 0) return null
    return TypedValue()
        .takeIf { context.theme.resolveAttribute(this, it, true) }
        ?.resourceId
}

/** The same lookup with the context as receiver: the resource a theme attribute points at. */
fun Context?.resolveThemeAttrResourceId(attr: Int?): Int? = attr.resolveThemeAttrResourceId(this)

/**
 * Gives an empty string for a null context, a null or 0 id, or any failure such as a missing
 * resource or mismatched format arguments.
 */
fun Context?.getFormattedString(@StringRes resId: Int?, vararg formatArgs: Any?): String {
    this ?: return ""
    resId ?: return ""
    if (resId == 0) return ""
    return runCatching {
        getString(resId, *formatArgs)
    }
        .getOrDefault("")
}

fun Context?.getStringOrEmpty(@StringRes resId: Int?): String {
    this ?: return ""
    resId ?: return ""
    if (resId == 0) return ""
    return runCatching {
        getString(resId)
    }
        .getOrDefault("")
}

/**
 * Only plain-text clips count, and only the first item is read; every other case returns null.
 */
fun Context?.getClipboardText(): String? {
    ((this ?: return null).getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return null).run {
        if (!hasPrimaryClip()) return null
        if (primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) != true) return null
        val text = primaryClip?.getItemAt(0)?.text
        return text.toStringOrNull()
    }
}
/**
 * Load font using `compat` implementation of [ResourcesCompat.getFont].
 */
fun loadTypeface(@FontRes fontRes: Int, context: Context?): Typeface? = runCatching {
    // A null context gives null, and exceptions from loading the font also become null.
    val typeface = context?.let { ResourcesCompat.getFont(it, fontRes) }
    typeface
}.getOrNull()

@Suppress("DEPRECATION")
fun Context.getScreenSize(): Point = Point()
    .also { point ->
        val display =
            (this.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        display.getSize(point)
    }

/** Whether the device can sign in with biometrics (its callers are the biometric quick login's). */
fun Context?.areNotificationsEnabled(): Boolean {
    this ?: return false
    return BiometricManager.from(this).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
}

/** Whether the app's notifications are on; with no context the caller's own answer is returned. */
fun Context?.areNotificationsEnabled(withoutContext: Boolean): Boolean =
    if (this == null) withoutContext else NotificationManagerCompat.from(this).areNotificationsEnabled()


/**
 * Application contexts are skipped. The window token comes from the activity's focused view, or
 * else from a new unattached View, whose token is null.
 */
fun Context?.hideKeyboard() {
    this ?: return
    if (this is Application) return
    kotlin.runCatching {
        val inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager?
            ?: return
        inputMethodManager.hideSoftInputFromWindow(
            ((this as? Activity)?.currentFocus ?: View(this)).windowToken, 0
        )
    }.getOrElse { it.printStackTrace() }
}

/**
 * Uses the view's own window token, so it works from any view attached to a window.
 */
fun View?.hideKeyboardForView() {
    this ?: return
    val context = context ?: return
    kotlin.runCatching {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager?
            ?: return
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }.getOrElse { it.printStackTrace() }
}

fun Context?.isDarkTheme(): Boolean {
    // The answer is whatever the app's isDark boolean resource holds for the current
    // configuration; a null context gives false.
    return this?.resources?.getBoolean(R.bool.isDark) == true
}

/**
 * Without the JvmName, this function and the extension above would both compile to
 * isDarkTheme(Context) and clash for Java callers.
 */
@JvmName("isDarkThemeOf")
fun isDarkTheme(context: Context?): Boolean = context.isDarkTheme()

fun Context.isGmsAvailable(): Boolean {
    return kotlin.runCatching {
        // True only for ConnectionResult.SUCCESS; any exception gives false.
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
    }.getOrDefault(false)
}

fun Context.isHuaweiServicesAvailable(): Boolean {
    return kotlin.runCatching {
        HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this) == ConnectionResult.SUCCESS
    }.getOrDefault(false)
}

/**
 * Does nothing below API 26. The waveform has repeat * 2 equal timings that alternate off and on,
 * starting with a pause: repeat 2 and duration 100 give [100, 100, 100, 100], two 100 ms pulses.
 * Index -1 plays it once. Failures, such as a negative repeat making LongArray throw, are
 * swallowed by runCatching.
 */
fun Context?.vibrate(repeat: Int, duration: Long) {
    this ?: return
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return // skip functional for SDK below 26

    runCatching {
        val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Use VibratorManager for Android 12 (API 31) and above
            val vibratorManager = getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager?
                ?: return
            vibratorManager.defaultVibrator ?: return
        } else {
            // Use Vibrator for older devices
            getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator? ?: return
        }

        val pattern = LongArray(repeat * 2) { duration }
        vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
    }
}

fun View?.showKeyboard() {
    this ?: return
    val context = this.context ?: return
    kotlin.runCatching {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager?
            ?: return
        // SHOW_IMPLICIT marks this as an implicit request rather than a forced one; errors are
        // printed.
        inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }.getOrElse { it.printStackTrace() }
}

fun Context?.showNoAppToast() {
    val context = this ?: return
    Toast.makeText(context, R.string.err_could_not_find_applications_to_handle_this_action, Toast.LENGTH_LONG).show()
}

/**
 * Accepts either a colour resource or a theme attribute, dispatching on the resource type name;
 * other types give null. An id the resources don't know makes getResourceTypeName throw
 * Resources.NotFoundException to the caller.
 */
fun Context?.getColorStateList(@ColorRes @AttrRes resId: Int?): ColorStateList? {
    this ?: return null
    resId ?: return null
    var colorStateList: ColorStateList? = null
    resources.run {
        val typedValue = TypedValue()
        when (getResourceTypeName(resId)) {
            "color" -> colorStateList = ContextCompat.getColorStateList(this@getColorStateList, resId)
            "attr" -> {
                // An attribute missing from the theme leaves the result null.
                if (theme.resolveAttribute(resId, typedValue, true)) {
                    // a theme colour written as a value, not a colour resource, has no resource id
                    colorStateList = if (typedValue.resourceId == 0) ColorStateList.valueOf(typedValue.data)
                    else ContextCompat.getColorStateList(this@getColorStateList, typedValue.resourceId)
                }
            }
        }
    }

    return colorStateList
}
