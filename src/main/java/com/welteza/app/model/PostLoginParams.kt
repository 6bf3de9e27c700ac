/*
 * Holds the options that control what happens after a login.
 */
package com.welteza.app.model

import java.io.Serializable

data class PostLoginParams(
    val sendLoginEvent: LoginBy?,
    val deleteQuickLogin: Boolean,
    val sendAdditionalSecurityEvent: Boolean,
) : Serializable
