/*
 * Championship list request filtered by sport, live flag and time, all three nullable Ints.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class ChampsRequest : OlimpRequestWithLangId() {

    //"live"
    @SerializedName("live")
    var isLive: Int? = null

    //"sport_id"
    @SerializedName("sport_id")
    var sportId: Int? = null

    @SerializedName("time")
    var time: Int? = null
}
