package com.welteza.app.model

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

/**
 * Implements both Java and kotlinx Serializable, so it works with either serializer.
 */
@KSerializable
data class QuickLogin(
    val name: String,
    val login: String,
    val pinCode: String,
    val isBiometricEnabled: Boolean,
) : Serializable {
    val biometricEnabled: Boolean get() = isBiometricEnabled

    fun newBiometricEnabled(enabled: Boolean): QuickLogin = copy(isBiometricEnabled = enabled)
}
