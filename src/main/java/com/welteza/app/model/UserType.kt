/*
 * User status with its timestamp, serializable by both kotlinx and Java.
 */
package com.welteza.app.model

import kotlinx.serialization.Serializable

@Serializable
data class UserType(
    val status: Status,
    val timestamp: Long
) : java.io.Serializable {

    enum class Status {
        NEW, NOT_NEW, UNKNOWN
    }

}
