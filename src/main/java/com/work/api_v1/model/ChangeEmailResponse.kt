/*
 * Gson target for the email-change reply: the email plus two integer flags, each left null when
 * its key is missing from the reply.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class ChangeEmailResponse {
    @SerializedName("email")
    var email: String? = null

    @SerializedName("email_set")
    var emailHasBeenSet: Int? = null

    @SerializedName("code_sent")
    var codeHasBeenSent: Int? = null
}
