package com.welteza.app.model

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

/**
 * Implements both Java and kotlinx Serializable, so it works with either serializer.
 * A quick login signs in again either with the stored login and password or with the stored session.
 */
@KSerializable
sealed class QuickLogin : Serializable {
    abstract val code: String
    abstract val biometricEnabled: Boolean
    open val login: String get() = ""
    open val name: String get() = login
    val pinCode: String get() = code
    val isBiometricEnabled: Boolean get() = biometricEnabled

    fun newBiometricEnabled(biometricEnabled: Boolean): QuickLogin = when (this) {
        is ViaPassword -> copy(biometricEnabled = biometricEnabled)
        is ViaSession -> copy(biometricEnabled = biometricEnabled)
    }

    @KSerializable
    data class ViaPassword(
        override val code: String,
        override val biometricEnabled: Boolean,
        override val login: String,
        val password: String,
    ) : QuickLogin()

    @KSerializable
    data class ViaSession(
        override val code: String,
        override val biometricEnabled: Boolean,
        val session: String,
    ) : QuickLogin()
}
