package com.welteza.app.model

import kotlinx.serialization.Serializable

@Serializable
data class CustomApiUrl(
    val id: String,
    val value: String,
    val isEnabled: Boolean
) : java.io.Serializable {
    /**
     * Computed once at construction: null when disabled or blank, else normalized by transformUrl.
     */
    val checkedValue: String? = if (value.isNotBlank() && isEnabled) {
        CustomApiUrlHelper.transformUrl(value)
    } else {
        null
    }
}
