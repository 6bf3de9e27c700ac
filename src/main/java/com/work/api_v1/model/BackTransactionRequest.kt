/*
 * Request body naming one transaction by its id, sent as a string.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class BackTransactionRequest : OlimpRequestWithLangId() {
    @SerializedName("id")
    var id: String? = null
}
