/*
 * Body that adds one type value, sent as text under "type".
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class MessagesRequest : OlimpRequestWithLangIdAndTimeShift() {
    @SerializedName("type")
    var type: String? = null
}
