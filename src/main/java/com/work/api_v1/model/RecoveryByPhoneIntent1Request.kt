package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

/**
 * "data" holds the phone or email, "type" tells which ("tel").
 */
open class RecoveryByPhoneIntent1Request : OlimpRequestWithLangId() {
    @SerializedName("data")
    var data: String? = null

    @SerializedName("type")
    var type: String? = null
}
