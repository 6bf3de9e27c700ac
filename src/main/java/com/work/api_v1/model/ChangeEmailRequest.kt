/*
 * Request body for changing the account email: the new address and two codes, each written under
 * the JSON key named in its annotation.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class ChangeEmailRequest : OlimpRequestWithLangId() {
    @SerializedName("email_new")
    var email: String? = null

    @SerializedName("code_old")
    var oldCode: String? = null

    @SerializedName("code_new")
    var newCode: String? = null
}
