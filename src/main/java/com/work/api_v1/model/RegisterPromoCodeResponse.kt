/*
 * Holds a sum string and inherits lang_id and apply from OlimpRequestWithLangId.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class RegisterPromoCodeResponse : OlimpRequestWithLangId() {

    @SerializedName("summ")
    val sum: String? = null

}
