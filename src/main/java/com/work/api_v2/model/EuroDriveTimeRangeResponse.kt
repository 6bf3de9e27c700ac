/*
 * Gson model for getPromoTimeRange; JSON "start" lands in stateDate and "end" in end, both as
 * strings.
 */
package com.work.api_v2.model

import com.google.gson.annotations.SerializedName

class EuroDriveTimeRangeResponse {

    @SerializedName("start")
    var stateDate: String? = null
        private set

    @SerializedName("end")
    var end: String? = null
        private set
}
