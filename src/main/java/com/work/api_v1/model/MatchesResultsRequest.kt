/*
 * Adds a date, as text, and a numeric sport_id to the inherited request fields.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class MatchesResultsRequest : OlimpRequestWithLangIdAndTimeShift() {
    @SerializedName("date")
    var date: String? = null

    @SerializedName("sport_id")
    var sportId: Int? = null
}
