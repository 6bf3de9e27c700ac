/*
 * Writes messages, optionally with a throwable, to the error log under one fixed tag, and only in
 * debug builds.
 */
package com.welteza.app.util

import android.util.Log

import com.welteza.app.BuildConfig

private const val LOG_TAG = "TEST"

fun ptl(message: String) {
    if (BuildConfig.DEBUG) {
        Log.e(LOG_TAG, message)
    }
}

fun ptl(message: String, throwable: Throwable) {
    if (BuildConfig.DEBUG) {
        Log.e(LOG_TAG, message, throwable)
    }
}
