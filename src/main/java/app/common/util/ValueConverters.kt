/*
 * Lenient conversions from loosely typed values, such as maps and lists of Any, into typed Kotlin
 * values, plus a few string, URL and HTML helpers. Converters generally return a value that
 * already has the target type as is, and otherwise parse its toString(). A null input or a wrong
 * container type gives null. Collection converters build new HashMap or ArrayList instances; most
 * of them drop items whose key or value fails to convert, but toStringList and
 * toStringMapKeepNulls keep nulls. The converters build on each other: toBigDecimal uses
 * parseBigDecimal, the number maps use toBigDecimal and toInteger, and toTimestamp uses toLong and
 * toInteger.
 */
package app.common.util

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.webkit.URLUtil
import com.google.firebase.Timestamp
import java.math.BigDecimal
import java.util.Locale

/**
 * Null counts as false, so it maps to 0.
 */
internal fun booleanToInt(b: Boolean?): Int {
    return if (b == true) 1 else 0
}

internal fun Boolean.booleanToInt(): Int = booleanToInt(this)

/**
 * A null input, or any Throwable from Uri.parse, gives null.
 */
internal fun parseUri(s: String?): Uri? {
    if (s == null) return null
    return try {
        Uri.parse(s)
    } catch (th: Throwable) {
        null
    }
}

@JvmName("parseUriExt")
internal fun String?.parseUri(): Uri? = parseUri(this)

/**
 * Returns a new ArrayList with null items removed, or null when the receiver is null or not a
 * List. An empty List gives an empty list, not null.
 */
@Suppress("UNCHECKED_CAST")
internal fun Any?.toNonNullList(): ArrayList<Any>? {
    return if (this != null) {
        if (this is List<*>) {
            ArrayList<Any>().apply {
                for (item in this@toNonNullList) {
                    if (item != null) {
                        add(item)
                    }
                }
            }
        } else {
            null
        }
    } else null
}

/**
 * Entries with a null key or value are dropped. Keys are converted with toString(), so keys 1 and
 * "1" collide and the later one in iteration order wins.
 */
@Suppress("UNCHECKED_CAST")
internal fun Any?.toNonNullHashMap(): HashMap<String, Any?>? {
    return if (this != null) {
        if (this is Map<*, *>) {
            HashMap<String, Any?>().apply {
                this@toNonNullHashMap.entries.forEach { (key, value) ->
                    if (key != null && value != null) {
                        put(key.toString(), value)
                    }
                }
            }
        } else {
            null
        }
    } else null
}

/**
 * Values go through toBigDecimal, so "1,5" becomes 1.5, while a value such as "abc" drops the
 * whole entry.
 */
internal fun Any?.toBigDecimalMap(): HashMap<String, BigDecimal>? {
    return if (this != null) {
        if (this is Map<*, *>) {
            HashMap<String, BigDecimal>().apply {
                this@toBigDecimalMap.entries.forEach { (key, value) ->
                    val key2 = key?.toString()
                    val value2 = value.toBigDecimal()

                    if (key2 != null && value2 != null) {
                        put(key2, value2)
                    }
                }
            }
        } else {
            null
        }
    } else null
}

/**
 * Non-Boolean values go through String.toBoolean, which is true only for "true" in any case. So
 * "yes" or 1 gives false rather than null, and only a null input gives null.
 */
internal fun Any?.toBooleanOrNull(): Boolean? {
    return if (this != null) {
        if (this is Boolean) {
            this
        } else {
            /**
             * Try simple string mapping
             */
            this.toString().toBoolean()
        }
    } else null
}

/**
 * Only the first character is uppercased, using the default locale. Null and blank strings give
 * "", and a non-blank string such as " a" keeps its leading space unchanged.
 */
internal fun String?.capitalizeFirst(): String {
    return if (this != null) {
        if (isBlank()) {
            ""
        } else {
            substring(0, 1).uppercase(Locale.getDefault()) + substring(1)
        }
    } else ""
}

internal fun String?.parseBigDecimal(): BigDecimal? {
    return if (this != null) {
        if (isBlank()) {
            null
        } else {
            // Every comma becomes a dot, so "1,5" parses as 1.5, but "1,000.5" turns into
            // "1.000.5" and gives null.
            replace(",", ".").toBigDecimalOrNull()
        }
    } else null
}

internal fun Any?.toBigDecimal(): BigDecimal? {
    return if (this != null) {
        if (this is BigDecimal) {
            this
        } else {
            /**
             * Try simple string mapping
             */
            this.toString().parseBigDecimal()
        }
    } else null
}

/**
 * The receiver is the count: 3.takeFirst("abcdef") gives "abc". A string shorter than the count is
 * returned whole, and null gives "".
 */
internal fun Int.takeFirst(s: String?): String {
    return if (s != null) {
        if (s.length < this) {
            s
        } else {
            s.substring(0, this)
        }
    } else ""
}

/**
 * Both empty and unparseable strings give 0f.
 */
internal fun String.parseFloat(): Float {
    return if (isNotEmpty()) {
        toFloatOrNull() ?: 0f
    } else 0f
}

/**
 * The string is trimmed before HTML parsing and returned as plain text, so tags are stripped; null
 * gives "".
 */
internal fun String?.trimToSpanned(): String {
    return if (this != null) {
        val trimmed = trim()
        val withSpans = trimmed.fromHtml()
        withSpans.toString()
    } else ""
}

/**
 * The receiver is the count: 3.takeLast("abcdef") gives "def". A shorter string is returned whole,
 * and null gives "".
 */
internal fun Int.takeLast(s: String?): String {
    return if (s != null) {
        if (s.length < this) {
            s
        } else {
            s.substring(s.length - this, s.length)
        }
    } else ""
}

internal fun String?.emptyToNull(): String? {
    return if (this == null || isBlank()) null else this
}

internal fun <T> ArrayList<T>?.nullIfEmpty(): List<T>? {
    return if (this == null || isEmpty()) null else this
}

internal fun String?.toValidUrl(): String? {
    return if (this != null) {
        if (isBlank()) {
            null
        } else {
            val urlWithHttps = if (startsWith("http", ignoreCase = true) || startsWith(
                    "https",
                    ignoreCase = true
                )
            ) {
                this.ensureTrailingSlash()
            } else {
                "https://$this".ensureTrailingSlash()
            }

            if (URLUtil.isValidUrl(urlWithHttps)) {
                urlWithHttps
            } else {
                null
            }
        }
    } else null
}

/**
 * Keys go through toInteger and values through toBigDecimal; an entry is dropped if either
 * conversion fails, and keys that convert to the same Int overwrite each other.
 */
@Suppress("UNCHECKED_CAST")
internal fun Any?.toIntBigDecimalMap(): HashMap<Int, BigDecimal>? {
    return if (this != null) {
        if (this is Map<*, *>) {
            HashMap<Int, BigDecimal>().apply {
                this@toIntBigDecimalMap.entries.forEach { (key, value) ->
                    val key2 = key.toInteger()
                    val value2 = value.toBigDecimal()

                    if (key2 != null && value2 != null) {
                        put(key2, value2)
                    }
                }
            }
        } else {
            null
        }
    } else null
}

/**
 * Int items are kept, Long items are narrowed with toInt, and other items are parsed from their
 * string form. A null item becomes "null", fails to parse and is skipped.
 */
internal fun Any?.toIntList(): ArrayList<Int>? {
    return if (this != null) {
        if (this is List<*>) {
            ArrayList<Int>().apply {
                this@toIntList.forEach { item ->
                    val item2 = when (item) {
                        is Int -> item
                        is Long -> item.toInt()
                        else -> {
                            /**
                             * Try simple string mapping
                             */
                            "$item".toIntOrNull()
                        }
                    }

                    if (item2 != null) {
                        add(item2)
                    }
                }
            }
        } else {
            null
        }
    } else null
}

/**
 * A Long is narrowed with toInt, which keeps only its low 32 bits, so 4294967297L becomes 1.
 * Strings such as "12" parse, while "12.0" gives null.
 */
internal fun Any?.toInteger(): Int? {
    return if (this != null) {
        if (this is Int) {
            this
        } else if (this is Long) {
            this.toInt()
        } else {
            /**
             * Try simple string mapping
             */
            this.toString().toIntOrNull()
        }
    } else null
}

/**
 * Non-Long values take the string path, so an Int 5 becomes 5L through "5", while a Double 5.0
 * gives null.
 */
internal fun Any?.toLong(): Long? {
    return if (this != null) {
        if (this is Long) {
            this
        } else {
            /**
             * Try simple string mapping
             */
            this.toString().toLongOrNull()
        }
    } else null
}

/**
 * Placeholders are replaced first, case-insensitively, in map iteration order. Then each value
 * gets a TextAppearanceSpan at its first occurrence anywhere in the result, and later occurrences
 * stay unstyled. If the theme attribute does not resolve, no spans are added. Example: "Hi {n}"
 * with {n} mapped to "42" gives "Hi 42", with the span covering offsets 3 to 5.
 */
internal fun String.applyPlaceholders(
    context: Context,
    mapPlaceholderWithValue: Map<String, String>,
    textAppearanceAttrResId: Int
): SpannableStringBuilder {
    var s = this
    mapPlaceholderWithValue.entries.forEach { (key, value) ->
        s = s.replace(key, value, ignoreCase = true)
    }

    val sb = SpannableStringBuilder(s)

    context.resolveThemeAttrResourceId(textAppearanceAttrResId)?.let { textAppearanceResId ->
        for (entry in mapPlaceholderWithValue.entries) {
            val value = entry.value

            // A value that does not occur in the text is skipped, and the loop moves on to the
            // next entry.
            val start = sb.indexOf(value)
            if (start == -1) continue

            val end = start + value.length
            if (end > sb.length) break

            sb.setSpan(TextAppearanceSpan(context, textAppearanceResId), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    return sb
}

/**
 * Nulls are not dropped here: a null item is stored as the string "null".
 */
@Suppress("UNCHECKED_CAST")
internal fun Any?.toStringList(): ArrayList<String>? {
    return if (this != null) {
        if (this is List<*>) {
            ArrayList<String>().apply {
                this@toStringList.forEach { item ->
                    /**
                     * Try simple string mapping
                     */
                    add(item.toString())
                }
            }
        } else {
            null
        }
    } else null
}

/**
 * Keys and values are stored as strings. An entry with a null key or value is dropped, and keys
 * whose strings match overwrite each other.
 */
@Suppress("UNCHECKED_CAST")
internal fun Any?.toStringMap(): HashMap<String, String>? {
    return if (this != null) {
        if (this is Map<*, *>) {
            HashMap<String, String>().apply {
                this@toStringMap.entries.forEach { (key, value) ->
                    // store only non-null values!
                    val key2 = key?.toString()
                    val value2 = value?.toString()

                    if (key2 != null && value2 != null) {
                        put(key2, value2)
                    }
                }
            }
        } else {
            null
        }
    } else null
}

/**
 * Nulls are kept, so a null key is a valid entry, and a later entry with a null key replaces an
 * earlier one.
 */
@Suppress("UNCHECKED_CAST")
internal fun Any?.toStringMapKeepNulls(): HashMap<String?, String?>? {
    return if (this != null) {
        if (this is Map<*, *>) {
            HashMap<String?, String?>().apply {
                this@toStringMapKeepNulls.entries.forEach { (key, value) ->
                    put(key?.toString(), value?.toString())
                }
            }
        } else {
            null
        }
    } else null
}

internal fun Any?.toStringOrNull(): String? {
    return if (this != null) {
        if (this is String) {
            this
        } else {
            this.toString()
        }
    } else null
}

/**
 * Only a LinkedHashMap is rebuilt into a Timestamp, from its _seconds and _nanoseconds entries;
 * any other Map type gives null. A missing or unparseable field fails a !! check inside
 * runCatching and gives null, and so does any exception from the Timestamp constructor.
 */
@Suppress("UNCHECKED_CAST")
internal fun Any?.toTimestamp(): Timestamp? {
    return if (this != null) {
        if (this is Timestamp) {
            this
        } else if (this is LinkedHashMap<*, *>) {
            kotlin.runCatching {
                this as LinkedHashMap<String, Any?>

                Timestamp(
                    this["_seconds"].toLong()!!,
                    this["_nanoseconds"].toInteger()!!
                )
            }.getOrNull()
        } else {
            null
        }
    } else null
}

internal fun Boolean.toFloat(): Float {
    return if (this) 1.0f else 0f
}

/**
 * On API 24 and above, FROM_HTML_MODE_LEGACY is used; older versions fall back to the
 * single-argument call.
 */
internal fun String.fromHtml(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}
