/*
 * Classifies throwables: network exceptions carrying one of four listed codes count as retryable,
 * cancellations are detected, and coefficient changes are parsed from a network exception's extra
 * payload.
 */
package app.common.util

import com.welteza.app.model.CoefficientChange
import com.work.networkext.exceptions.BaseNetworkException
import java.util.concurrent.CancellationException

private val retryableCodes: List<Int> = listOf(
    400,
    401,
    403,
    417,
)

fun Throwable.isRetryableNetworkError(): Boolean {
    return if (this is BaseNetworkException) {
        code in retryableCodes
    } else {
        false
    }
}

fun Throwable.isCancellation(): Boolean {
    return this is CancellationException ||
        javaClass.simpleName == "JobCancellationException"
}

fun Throwable.parseCoefficientChanges(): List<CoefficientChange>? {
    return if (this is BaseNetworkException) {
        // extra is handed to the parser only when it is a String; any other type passes null.
        CoefficientChange.createListFromJson(extra as? String)
    } else {
        null
    }
}
