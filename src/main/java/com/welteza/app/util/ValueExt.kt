package com.welteza.app.util

import com.google.firebase.Timestamp
import java.math.BigDecimal

/*
 * Values read from loosely typed sources (remote settings maps, server fields): each reader turns
 * a missing or mistyped value into null, and get()/getOrDefault() turn null into a default.
 */

fun String?.get(): String = this ?: ""

fun Int?.get(): Int = this ?: 0

fun Long?.get(): Long = this ?: 0L

fun Float?.get(): Float = this ?: 0f

fun Double?.get(): Double = this ?: 0.0

fun Boolean?.get(): Boolean = this ?: false

fun BigDecimal?.get(): BigDecimal = this ?: BigDecimal.ZERO

fun <T> List<T>?.get(): List<T> = this ?: emptyList()

fun <K, V> Map<K, V>?.get(): Map<K, V> = this ?: emptyMap()

fun <T> T?.getOrDefault(default: T): T = this ?: default

fun Boolean.toInt(): Int = if (this) 1 else 0

fun Any?.toStringOrDefault(default: String): String = this?.toString() ?: default

/** Null for null, empty or blank text. */
fun String?.getNullIfBlank(): String? = this?.takeIf { it.isNotBlank() }

/** Text for the screen: null becomes "" and surrounding spaces go. */
fun String?.getForUI(): String = this?.trim().orEmpty()

/**
 * An amount being typed may end with a decimal separator ("10,"); it is dropped before the amount
 * is sent.
 */
fun String.removeSeparatorInEnd(): String = trimEnd(',', '.')

/** Parses "1,5" as well as "1.5"; null for anything that is not a number. */
fun String?.getBigDecimalOrNull(): BigDecimal? =
    this?.trim()?.replace(',', '.')?.replace(" ", "")?.takeIf { it.isNotEmpty() }?.toBigDecimalOrNull()

fun String?.getBigDecimalOrZero(): BigDecimal = getBigDecimalOrNull() ?: BigDecimal.ZERO

@JvmName("bigDecimalOrZeroOf")
fun getBigDecimalOrZero(value: String?): BigDecimal = value.getBigDecimalOrZero()

@get:JvmName("bigDecimalOrZeroValue")
val String?.bigDecimalOrZero: BigDecimal get() = getBigDecimalOrZero()

fun String?.getBigDecimalOrDefault(default: BigDecimal): BigDecimal = getBigDecimalOrNull() ?: default

@JvmName("bigDecimalOrDefaultOf")
fun getBigDecimalOrDefault(value: String?, default: BigDecimal): BigDecimal = value.getBigDecimalOrDefault(default)

fun String?.getBigDecimal(): BigDecimal = getBigDecimalOrZero()

fun String?.getFloatOrDefault(default: Float): Float =
    this?.trim()?.replace(',', '.')?.toFloatOrNull() ?: default

/** An http(s) address, or null for anything else. */
fun String?.getUrl(): String? {
    val url = this?.trim() ?: return null
    val uri = runCatching { java.net.URI(url) }.getOrNull() ?: return null
    if (uri.scheme != "http" && uri.scheme != "https") return null
    if (uri.host.isNullOrBlank()) return null
    return url
}

@JvmName("urlOf")
fun getUrl(text: String?): String? = text.getUrl()

fun Any?.stringOrNull(): String? = this as? String

val Any?.stringOrNull: String? get() = stringOrNull()

fun Any?.booleanOrNull(): Boolean? = when (this) {
    is Boolean -> this
    is String -> toBooleanStrictOrNull()
    else -> null
}

fun Any?.intOrNull(): Int? = when (this) {
    is Number -> toInt()
    is String -> trim().toIntOrNull()
    else -> null
}

val Any?.intOrNull: Int? get() = intOrNull()

fun Any?.longOrNull(): Long? = when (this) {
    is Number -> toLong()
    is String -> trim().toLongOrNull()
    else -> null
}

val Any?.longOrNull: Long? get() = longOrNull()

fun Any?.timestampOrNull(): Timestamp? = this as? Timestamp

val Any?.timestampOrNull: Timestamp? get() = timestampOrNull()

fun Any?.anyMapOrNull(): Map<String, Any?>? =
    (this as? Map<*, *>)?.entries?.associate { (key, value) -> key.toString() to value }

fun Any?.anyListOrNull(): List<Any?>? = (this as? List<*>)?.toList()

fun Any?.stringListOrNull(): List<String>? = (this as? List<*>)?.mapNotNull { it as? String }

/** Only string values are kept. */
fun Any?.stringMapOrNull(): Map<String, String>? =
    anyMapOrNull()?.mapNotNull { (key, value) -> (value as? String)?.let { key to it } }?.toMap()

val Any?.stringMapOrNull: Map<String, String>? get() = stringMapOrNull()

/** Non-string values are kept as null keys, so the key set stays as sent. */
fun Any?.stringNullableMapOrNull(): Map<String, String?>? =
    anyMapOrNull()?.mapValues { (_, value) -> value as? String }

val Any?.stringNullableMapOrNull: Map<String, String?>? get() = stringNullableMapOrNull()

/** Numbers and numeric strings are kept as BigDecimal; other values are dropped. */
fun Any?.bigDecimalMapOrNull(): Map<String, BigDecimal>? =
    anyMapOrNull()?.mapNotNull { (key, value) ->
        val decimal = when (value) {
            is BigDecimal -> value
            is Number -> value.toString().toBigDecimalOrNull()
            is String -> value.getBigDecimalOrNull()
            else -> null
        }
        decimal?.let { key to it }
    }?.toMap()

/** Makes a `when` used as a statement exhaustive: the compiler checks every branch. */
val <T> T.ensureExhaustive: T get() = this
