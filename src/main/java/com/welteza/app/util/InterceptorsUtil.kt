/*
 * Always returns null, so callers get no logging interceptor.
 */
package com.welteza.app.util

import okhttp3.Interceptor

fun createLoggingInterceptor(): Interceptor? {
    return null
}
