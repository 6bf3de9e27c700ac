package app.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.net.Uri
import android.util.TypedValue
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.mainFlow.MainBottomMenuScreen
import app.ui.base3.UserRounder
import app.userheader.BottomAppBarButtons
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.welteza.app.model.BetCurrency
import com.welteza.app.model.User
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.model.textWrapper.TextWrapper
import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// ---- fragment managers ----

/** The manager holding the activity's screens (see ActivityFragmentManagerHelper). */
fun getFragmentManager(activity: Context?): FragmentManager? = ActivityFragmentManagerHelper.getFragmentManager(activity)

fun Activity?.getFragmentManager(): FragmentManager? = ActivityFragmentManagerHelper.getFragmentManager(this)

fun getActivityFragmentManager(activity: Context?): FragmentManager? = ActivityFragmentManagerHelper.findFragmentManager(activity)

fun Activity?.findFragmentManager(): FragmentManager? = ActivityFragmentManagerHelper.findFragmentManager(this)

/** A fragment's own manager, or null before it is added. */
fun Fragment?.findFragmentManager(): FragmentManager? = this?.takeIf { it.isAdded }?.parentFragmentManager

fun findDrawerLayout(activity: Activity?): DrawerLayout? = ActivityFragmentManagerHelper.findDrawerLayout(activity)

/** The bottom menu bar of a main activity shown with the bottom menu; null for any other host. */
internal fun findBottomAppBarButtons(activity: Activity?): BottomAppBarButtons? =
    ((activity as? MainActivity)?.uiDelegate as? MainBottomMenuScreen)?.bottomMenuController

fun Activity?.fragmentManagerOrNull(): FragmentManager? = (this as? FragmentActivity)?.supportFragmentManager

val Activity?.fragmentManagerOrNull: FragmentManager? get() = fragmentManagerOrNull()

fun Activity?.supportFragmentManagerOrNull(): FragmentManager? = fragmentManagerOrNull()

@JvmName("activityFragmentManagerOrNull")
fun Activity?.getFragmentManagerOrNull(): FragmentManager? = fragmentManagerOrNull()

fun Fragment?.childFragmentManagerOrNull(): FragmentManager? = this?.takeIf { it.host != null }?.childFragmentManager

fun Fragment?.getChildFragmentManagerOrNull(): FragmentManager? = childFragmentManagerOrNull()

/** The manager a dialog opened from this fragment belongs in: the fragment's children. */
val Fragment?.dialogFragmentManagerOrNull: FragmentManager? get() = childFragmentManagerOrNull()

// ---- colours and theme ----

/** A colour or theme attribute id as a colour list; null when it is neither. */
fun Context?.resolveColorStateList(resId: Int?): ColorStateList? = getColorStateList(resId)

fun Context?.getColorStateListOrNull(resId: Int?): ColorStateList? = getColorStateList(resId)

fun Context?.getColorStateListCompat(resId: Int?): ColorStateList? = getColorStateList(resId)

/** A colour or theme attribute id as a colour; transparent when it resolves to none. */
@ColorInt
fun Context?.getColorCompat(resId: Int): Int = getColorStateList(resId)?.defaultColor ?: 0

@ColorInt
fun getAttrColor(@AttrRes attr: Int, context: Context): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
}

fun Int.darken(): Int = darkenColor()

// ---- money ----

fun BigDecimal.formatAmount(): String = MoneyFormatter.formatAmount(this)

fun formatDecimal(value: BigDecimal): String = MoneyFormatter.formatAmount(value)

fun BigDecimal.toAmountText(): String = MoneyFormatter.formatAmount(this)

fun String.formatStringAmount(): String = MoneyFormatter.formatStringAmount(this)

@JvmName("formatStringAmountOf")
fun formatStringAmount(amount: String): String = MoneyFormatter.formatStringAmount(amount)

fun String.moneyStringFormat(): String = MoneyFormatter.formatStringAmount(this)

fun String.appendCurrencySymbol(currency: BetCurrency?): String = MoneyFormatter.appendCurrencySymbol(this, currency)

fun BigDecimal.formatWithRounder(currency: BetCurrency?, rounder: UserRounder): String =
    MoneyFormatter.formatWithRounder(this, currency, rounder)

fun BigDecimal.formatWithCurrency(currency: BetCurrency?, rounder: UserRounder): String = formatWithRounder(currency, rounder)

fun moneyFormatter(value: BigDecimal, currency: BetCurrency?, rounder: UserRounder): String = value.formatWithRounder(currency, rounder)

fun formatUserAmount(user: User?, value: BigDecimal?, isSigned: Boolean = false): String =
    MoneyFormatter.formatUserAmount(user, value, isSigned)

// ---- strings and collections ----

fun String?.sameAs(other: String?): Boolean = this != null && other != null && equals(other, ignoreCase = true)

/** True when this comma separated list of screen names holds [analyticsValue]. */
fun String?.containsAnalyticsValueIn(analyticsValue: String?): Boolean {
    if (this == null || analyticsValue == null) return false
    return split(',').any { it.trim().equals(analyticsValue, ignoreCase = true) }
}

/** True when any of [values] matches this, ignoring case; a null value matches nothing. */
fun String?.anyContains(values: Collection<String>?): Boolean {
    this ?: return false
    return values.orEmpty().any { it.equals(this, ignoreCase = true) }
}

fun <T> containsElement(array: Array<T>, element: T): Boolean = element in array

fun String.parseDouble(): Double = trim().replace(',', '.').toDoubleOrNull() ?: 0.0

fun Any?.toAnyList(): List<Any?>? = (this as? List<*>)?.toList()

fun Throwable.stackTraceText(): String = stackTraceToString()

/** Keeps the first letter and the domain: "name@host" becomes "n***@host". */
fun String?.maskEmail(): String {
    this ?: return ""
    val at = indexOf('@')
    if (at <= 0) return this
    return "${take(1)}***${substring(at)}"
}

/** Digits only, after one leading plus: the form the server takes a phone in. */
fun normalizePhone(phone: String?): String = addPlusPrefix(phone.orEmpty().filter { it.isDigit() })

fun copyToClipboardWrapped(context: Context?, text: TextWrapper?, label: TextWrapper): Boolean =
    context.copyWrapperToClipboard(text, label)

// ---- dates ----

fun defaultDateFormat(): SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

fun currentDateLong(): Long = System.currentTimeMillis()

fun Long.toFormattedTimeString(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))

// ---- intents and windows ----

fun Intent?.extractUri(): Uri? = this?.data

fun Intent?.getDeepLink(): Uri? = extractUri()

/** Hides or shows the system bars for full-screen content. */
fun setFullScreen(activity: Activity?, hidden: Boolean) {
    val window = activity?.window ?: return
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    if (hidden) {
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    } else {
        controller.show(WindowInsetsCompat.Type.systemBars())
    }
}

fun resetFullScreen(activity: Activity?) = setFullScreen(activity, hidden = false)

fun Activity?.applyFullscreenOrientation() {
    this?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
}

// ---- files ----

fun File.write(text: String) = writeText(text)

fun File.content(): String? = takeIf { it.exists() }?.readText()

// ---- QR codes ----

/** Draws [s] as a QR code filling the view, in the two colours given. */
fun ImageView?.setQrCode(s: String?, @ColorInt colorBackground: Int, @ColorInt colorForeground: Int) {
    this ?: return
    if (s.isNullOrEmpty()) {
        setImageDrawable(null)
        return
    }
    val size = (if (width > 0) width else resources.displayMetrics.widthPixels / 2).coerceAtLeast(64)
    val matrix = QRCodeWriter().encode(s, BarcodeFormat.QR_CODE, size, size)
    val pixels = IntArray(size * size) { i -> if (matrix[i % size, i / size]) colorForeground else colorBackground }
    setImageBitmap(Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888))
}

fun ImageView?.showQrCode(s: String?, @ColorInt colorBackground: Int, @ColorInt colorForeground: Int) =
    setQrCode(s, colorBackground, colorForeground)
