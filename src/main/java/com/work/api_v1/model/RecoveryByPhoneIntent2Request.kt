/*
 * Extends the first recovery request with a captcha token and code under capcha keys.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class RecoveryByPhoneIntent2Request : RecoveryByPhoneIntent1Request() {

    @SerializedName("capcha_token")
    var captchaToken: String? = null

    @SerializedName("capcha_code")
    var captchaCode: String? = null

}
