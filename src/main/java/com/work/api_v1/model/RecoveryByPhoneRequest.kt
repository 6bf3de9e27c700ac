/*
 * Sends the inherited tel and smscode again, plus the new password and its repeat.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class RecoveryByPhoneRequest : RecoveryByPhoneCheckSmsRequest() {
    @SerializedName("password")
    var password: String? = null

    @SerializedName("password2")
    var repeatPassword: String? = null
}
