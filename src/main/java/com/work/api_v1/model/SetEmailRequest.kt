/*
 * Pairs the email address with a code under "email" and "code".
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class SetEmailRequest : OlimpRequestWithLangId() {
    @SerializedName("email")
    var email: String? = null

    @SerializedName("code")
    var code: String? = null
}
