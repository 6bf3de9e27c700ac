/*
 * Holds security settings that kotlinx.serialization decodes from snake_case keys, and that
 * java.io.Serializable also lets Java serialization write.
 */
package com.welteza.app.remote.model

import com.welteza.app.model.ApiSign
import java.io.Serializable
import kotlinx.serialization.SerialName

/**
 * Under kotlinx.serialization, properties without defaults are required keys, so only
 * additional_security_settings may be missing, in which case it takes
 * AdditionalSecuritySettings.default.
 */
@kotlinx.serialization.Serializable
data class SecuritySettings(
    @SerialName("api_sign")
    val apiSign: ApiSign,
    @SerialName("admin_rsa_key")
    val adminRSAKey: String?,
    @SerialName("admin_api_secret")
    val adminApiSecret: String,
    @SerialName("api_rsa_public_key")
    val apiRsaPublicKey: String?,
    @SerialName("config_api_secret")
    val configApiSecret: String,
    @SerialName("additional_security_settings")
    val additionalSecuritySettings: AdditionalSecuritySettings = AdditionalSecuritySettings.default
) : Serializable
