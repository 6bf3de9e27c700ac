/*
 * Maps throwables to numeric codes for error messages: 1000-range codes for runtime failures,
 * 2000-range codes for missing or unparsable responses, and -1 when no branch matches.
 */
@file:JvmName("DefaultErrorMessageHandlerKt")

package com.welteza.app.handler.impl

import com.google.gson.JsonSyntaxException
import com.work.api_common.exceptions.NoResponseDataException
import com.work.api_common.exceptions.NoResponseErrorBodyException
import org.json.JSONException

/**
 * Callers treat -1 as no match and move on to the next check.
 */
fun tryToGetInternalAppErrorCode(throwable: Throwable): Int {
    return when (throwable) {
        is NullPointerException -> {
            1000
        }
        is IllegalStateException -> {
            1001
        }
        is RuntimeException -> {
            1002
        }
        is NumberFormatException -> {
            1003
        }
        is ClassCastException -> {
            1004
        }
        else -> {
            -1
        }
    }
}

/**
 * Each code here identifies a response-level failure; -1 tells callers to fall back to the
 * throwable's own message.
 */
fun tryToGetExternalErrorCode(throwable: Throwable): Int {
    return when (throwable) {
        is NoResponseDataException -> {
            2000
        }
        is JSONException -> {
            2001
        }
        is JsonSyntaxException -> {
            2002
        }
        is NoResponseErrorBodyException -> {
            2003
        }
        else -> {
            -1
        }
    }
}
