/*
 * Reply model with result and text strings, either null when its key is absent.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class BackL2LTransactionResponse {

    @SerializedName("result")
    val result: String? = null

    @SerializedName("text")
    val text: String? = null
}
