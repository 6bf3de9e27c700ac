/*
 * Gson model of an email check. The approve and code_sent values arrive as integers rather than
 * booleans, and all three fields are mutable.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class VerifyEmailResponse {
    @SerializedName("email") var email : String? = null
    @SerializedName("approve") var isApproved: Int? = null
    @SerializedName("code_sent") var codeHasBeenSent : Int? = null
}
