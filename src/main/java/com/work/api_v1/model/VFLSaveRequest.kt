/*
 * Request body with an amount sent as a string under "sum" and an integer bet type.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class VFLSaveRequest : OlimpRequestWithLangId() {
    @SerializedName("sum") var amount : String? = null
    @SerializedName("bet_type") var betType: Int? = null
}
