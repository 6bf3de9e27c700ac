/*
 * Bet history query: a filter string and an offset, serialized by Gson together with the fields
 * inherited from OlimpRequestWithLangIdAndTimeShift.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class HistoryRequest : OlimpRequestWithLangIdAndTimeShift() {
    @SerializedName("filter")
    var filter: String? = null

    @SerializedName("offset")
    var offset: Int? = null
}
