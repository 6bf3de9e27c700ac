/*
 * Holds one private Int field and can be serialized by both kotlinx.serialization and Java
 * serialization.
 */
package com.welteza.app.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class AdditionalSecuritySettings(
    private val field: Int = 0,
) : java.io.Serializable {
    companion object {
        /**
         * Shared instance with the field left at 0.
         */
        val default: AdditionalSecuritySettings = AdditionalSecuritySettings()
    }
}
