/*
 * Pairs a quick login with a device token as one Java-serializable value.
 */
package com.welteza.app.model

import java.io.Serializable

data class QuickLoginBundle(
    val quickLogin: QuickLogin,
    val deviceToken: String,
) : Serializable
