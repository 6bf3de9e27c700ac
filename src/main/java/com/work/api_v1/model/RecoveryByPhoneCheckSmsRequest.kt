/*
 * Open, so RecoveryByPhoneRequest reuses tel and smscode and adds the passwords.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

open class RecoveryByPhoneCheckSmsRequest : OlimpRequestWithLangId() {
    @SerializedName("tel")
    var phone: String? = null

    @SerializedName("smscode")
    var smsCode: String? = null
}
