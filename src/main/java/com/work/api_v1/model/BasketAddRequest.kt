/*
 * Adds stakes to the basket; coefsId holds the coefficient ids as one string and sum is sent as a
 * string.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class BasketAddRequest : OlimpRequestWithLangIdAndTimeShift() {

    //"coefs_ids"
    @SerializedName("coefs_ids")
    var coefsId: String? = null

    //"sport_id"
    @SerializedName("sport_id")
    var sportId: Int? = null

    //"sum"
    @SerializedName("sum")
    var sum: String? = null
}
