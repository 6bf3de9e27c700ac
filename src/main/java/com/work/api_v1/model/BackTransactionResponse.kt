/*
 * Reply model whose JSON key response is read into the message property.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class BackTransactionResponse {
    @SerializedName("response")
    val message: String? = null
}
