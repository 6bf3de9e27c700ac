package com.welteza.app.model

/**
 * The receiver becomes the id; the value starts empty and disabled, so checkedValue is null.
 */
fun String.toCustomApiUrl() = CustomApiUrl(this, "", false)
