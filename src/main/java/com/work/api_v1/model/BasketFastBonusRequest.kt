/*
 * Fast basket request plus an integer sent under the bonus key.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class BasketFastBonusRequest : BasketFastRequest() {

    //"bonus"
    @SerializedName("bonus")
    var bonus: Int? = null
}
