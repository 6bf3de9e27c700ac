package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

/**
 * Line sports limited to the next [time] hours.
 */
class SportsWithTimeRequest : SportsRequest() {
    @SerializedName("time")
    var time: Int? = null
}
