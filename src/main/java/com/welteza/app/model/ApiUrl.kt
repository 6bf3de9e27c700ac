/*
 * One labelled endpoint setting whose value may be unset.
 */
package com.welteza.app.model

import java.io.Serializable

data class ApiUrl(
    val id: String,
    val label: String,
    val value: String?,
    val order: Int
) : Serializable {

    /**
     * Set once per construction, so copy(value = ...) recomputes it too.
     */
    val uiValue: String = this.value ?: "not set"
}
