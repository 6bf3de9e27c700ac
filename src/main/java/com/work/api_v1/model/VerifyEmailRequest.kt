/*
 * Body with one code field, sent as text under "code".
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class VerifyEmailRequest : OlimpRequestWithLangId() {
    @SerializedName("code")
    var code: String? = null
}
