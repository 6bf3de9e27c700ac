/*
 * Reply to the identification submit, holding a single status string that is null if the key is
 * missing.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class IdentResponse {
    @SerializedName("status")
    val status: String? = null
}
