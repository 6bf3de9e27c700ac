/*
 * Fast basket request plus the integer fb field; all other fields are inherited.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class BasketFastFreeBetRequest : BasketFastRequest() {

    //"fb"
    @SerializedName("fb")
    var fb: Int? = null
}
