/*
 * Match list query filtered by time, sport, champ id and live value, and each filter may be left
 * null.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class MatchesRequest : OlimpRequestWithLangIdAndTimeShift() {

    @SerializedName("time")
    var time: Int? = null

    @SerializedName("sport_id")
    var sportId: Int? = null

    @SerializedName("id")
    var champId: Long? = null

    /**
     * Typed as Int rather than Boolean, so the JSON carries a number under live.
     */
    @SerializedName("live")
    var isLive: Int? = null

}
