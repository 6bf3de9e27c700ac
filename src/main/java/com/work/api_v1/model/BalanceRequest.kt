/*
 * Balance request adding the session string, sent under the JSON key sess.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class BalanceRequest : OlimpRequestWithLangId() {

    //"sess"
    @SerializedName("sess")
    var session1: String? = null
}
