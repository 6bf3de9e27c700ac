package com.welteza.app.model

import java.io.Serializable

/**
 * A push token and the push service that issued it.
 */
sealed class PushToken : Serializable {
    abstract val token: String

    /** The token text, whatever the service. */
    val value: String get() = token

    data class Firebase(override val token: String) : PushToken()
    data class HMS(override val token: String) : PushToken()
}
