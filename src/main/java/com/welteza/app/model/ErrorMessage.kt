/*
 * Serializable error payload with a title, a message, an identifier and a support flag; every
 * field has a default, so ErrorMessage() gives empty texts, DEFAULT_SENTRY_ID and hidden support.
 */
package com.welteza.app.model

import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import java.io.Serializable

data class ErrorMessage(
    val title: TextWrapper = EmptyTextWrapper,
    val uuid: String = DEFAULT_SENTRY_ID,
    val message: TextWrapper = EmptyTextWrapper,
    val isVisibleSupport: Boolean = false,
) : Serializable
