/*
 * Match search request that sends the query text under key text.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class SearchMatchesRequest : OlimpRequestWithLangIdAndTimeShift() {

    @SerializedName("text")
    var query: String? = null

}
