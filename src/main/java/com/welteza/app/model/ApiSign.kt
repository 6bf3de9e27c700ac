/*
 * Serializable pair of a secret string and a platform string.
 */
package com.welteza.app.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiSign(
    val secret: String,
    val platform: String,
) : java.io.Serializable
