package com.welteza.app.model.exception

/**
 * An error prepared for reporting: key is its short title (also matched against the keys that are
 * not reported), description the full text, cause the original error.
 */
class ReportThrowable(
    val key: String,
    cause: Throwable,
    val description: String,
) : Throwable(description, cause)
