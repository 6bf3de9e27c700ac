/*
 * Reply to an SMS check with a numeric status, a message, and isRight as a string from sms_code.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class RecoveryByPhoneCheckSmsResponse {

    @SerializedName("status")
    val status: Int? = null

    @SerializedName("sms_code")
    val isRight: String? = null

    @SerializedName("message")
    val message: String? = null

}
