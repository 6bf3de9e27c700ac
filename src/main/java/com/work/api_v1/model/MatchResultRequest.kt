/*
 * Request for one match result, sent with language id and time shift.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class MatchResultRequest : OlimpRequestWithLangIdAndTimeShift() {

    @SerializedName("matchid")
    var matchId: Long? = null

}
