/*
 * Email setup reply with the email, an Int codeHasBeenSent and emailSet as a string.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class SetEmailResponse {

    @SerializedName("email")
    var email: String? = null

    @SerializedName("code_sent")
    var codeHasBeenSent: Int? = null

    @SerializedName("email_set")
    var emailSet: String? = null

}
