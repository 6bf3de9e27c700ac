/*
 * Request body that selects one match by id, with its sport and live value, added to the inherited
 * language and time-shift fields.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class StakesRequest : OlimpRequestWithLangIdAndTimeShift() {
    @SerializedName("id") var matchId : Long? = null
    @SerializedName("sport_id") var sportId: Int? = null
    @SerializedName("live") var isLive: Int? = null
}
