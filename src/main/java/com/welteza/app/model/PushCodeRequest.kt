/*
 * Holds the phone number and login sent when requesting a push code.
 */
package com.welteza.app.model

data class PushCodeRequest(
    val phone: String,
    val login: String,
)
