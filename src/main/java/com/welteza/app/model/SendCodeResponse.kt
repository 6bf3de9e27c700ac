/*
 * Pairs a send-code request with the message id returned for it.
 */
package com.welteza.app.model

import kotlinx.serialization.Serializable

@Serializable
data class SendCodeResponse(
    val request: SendCodeRequest,
    val messageId: String,
) : java.io.Serializable
