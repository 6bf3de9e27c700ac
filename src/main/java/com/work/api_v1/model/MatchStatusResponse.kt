/*
 * Status of one match, with its id, sport id and a status string.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class MatchStatusResponse {

    @SerializedName("id")
    val matchId: Long? = null

    @SerializedName("sport_id")
    val sportId: Int? = null

    @SerializedName("status")
    val status: String? = null

}
