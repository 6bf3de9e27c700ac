/*
 * Calls the action for a failed Result unless the exception is a CancellationException, which is
 * ignored.
 */
package com.welteza.app.util

import java.util.concurrent.CancellationException

import kotlin.Result

inline fun <T> Result<T>.onFailureWithoutCancellationException(action: (exception: Throwable) -> Unit) {
    onFailure { exception ->
        if (exception !is CancellationException) {
            action(exception)
        }
    }
}
