/*
 * In/out list query that adds only an offset to the inherited request fields.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class InOutListRequest : OlimpRequestWithLangIdAndTimeShift() {
    @SerializedName("offset")
    var offset: Int? = null
}
