/*
 * Request body naming one sport and a live value, added to the inherited language and time-shift
 * fields.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class SliceConcreteSportRequest : OlimpRequestWithLangIdAndTimeShift() {
    @SerializedName("sport_id") var sportId: Int? = null
    @SerializedName("live") var isLive : Int? = null
}
