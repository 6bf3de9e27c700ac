/*
 * Runs a lambda and swallows any Exception, giving null on failure or ignoring the result; Errors
 * still propagate.
 */
package com.welteza.app.util

fun <T> tryOrNull(l: () -> T): T? {
    return try {
        l.invoke()
    } catch (e: Exception) {
        null
    }
}

fun <T> tryOnly(l: () -> T) {
    try {
        l.invoke()
    } catch (e: Exception) {
        // Failures are deliberately ignored
    }
}
