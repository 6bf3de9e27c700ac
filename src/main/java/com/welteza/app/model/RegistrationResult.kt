/*
 * Carries a password and credential, serializable by both kotlinx.serialization and Java.
 */
package com.welteza.app.model

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationResult(
    val password: String,
    val credential: String,
) : java.io.Serializable
