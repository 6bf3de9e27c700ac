/*
 * Removes stakes from the basket, naming them by the coefs_ids string.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class BasketDeleteRequest : OlimpRequestWithLangIdAndTimeShift() {

    //"coefs_ids"
    @SerializedName("coefs_ids")
    var coefsIds: String? = null
}
