/*
 * Gson target for the event id list, read from the JSON key data.
 */
package com.work.sportclubapi.model

import com.google.gson.annotations.SerializedName

class BetRadarIdsResponse {

    @SerializedName("data")
    var ids: List<Long>? = null
        private set

}
