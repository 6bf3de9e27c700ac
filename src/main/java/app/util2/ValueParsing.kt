/*
 * Parses loose string fields into booleans, milliseconds and URLs, mostly mapping null or blank to
 * a default; requireField throws instead. The extension forms delegate to the top-level functions,
 * and JvmName keeps their JVM signatures from clashing.
 */
package app.util2

import com.work.networkext.exceptions.NoResponseFieldException
import java.net.URL
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

private val urlRegex = Regex("\\S+://\\S+")

/**
 * Only "1" or "true", trimmed and case-insensitive, give true; "yes" gives false.
 */
fun isTruthy(value: String?): Boolean {
    if (value.isNullOrBlank()) return false
    return when (value.trim().lowercase()) {
        "1", "true" -> true
        "0", "false" -> false
        else -> false
    }
}

/**
 * Throws NoResponseFieldException for a missing or blank field. The contract lets callers use the
 * value as non-null after the call.
 */
@OptIn(ExperimentalContracts::class)
fun requireField(value: String?, fieldName: String): String {
    contract { returns() implies (value != null) }
    if (value.isNullOrBlank()) throw NoResponseFieldException(fieldName)
    return value
}

fun parseSecondsToMillis(value: String?): Long {
    // Non-numeric or decimal text such as "1.5" becomes 0; "90" gives 90000.
    val seconds = value?.toLongOrNull() ?: 0L
    return seconds * 1000
}

/**
 * Unlike isTruthy, unrecognized text returns default rather than false.
 */
fun parseBooleanOrDefault(value: String?, default: Boolean): Boolean {
    if (value.isNullOrBlank()) return default
    return when (value.trim().lowercase()) {
        "1", "true" -> true
        "0", "false" -> false
        else -> default
    }
}

fun String?.toValidUrlOrNull(): String? {
    if (this.isNullOrBlank()) return null
    // Returns the untrimmed original when java.net.URL accepts its trimmed form; otherwise null.
    return this.takeIf {
        runCatching { URL(it.trim()) }.isSuccess
    }
}

@JvmName("isTruthyExt")
fun String?.isTruthy(): Boolean = isTruthy(this)

@JvmName("requireFieldExt")
fun String?.requireField(fieldName: String) = requireField(this, fieldName)

@JvmName("parseSecondsToMillisExt")
fun String?.parseSecondsToMillis(): Long = parseSecondsToMillis(this)
