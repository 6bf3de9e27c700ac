/*
 * Status request for several matches, whose ids travel together in one string.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class MatchStatusesRequest : OlimpRequestWithLangIdAndTimeShift() {

    @SerializedName("match_ids")
    var matchIds: String? = null

}
