/*
 * Status request for one match, whose id goes out under the key id.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class MatchStatusRequest : OlimpRequestWithLangIdAndTimeShift() {

    @SerializedName("id")
    var matchId: Long? = null

}
