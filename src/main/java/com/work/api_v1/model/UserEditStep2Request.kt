/*
 * Carries only the step marker and a code under "email_code", both as text.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class UserEditStep2Request : OlimpRequestWithLangId() {
    @SerializedName("step") var step: String? = null
    @SerializedName("email_code") var emailCode: String? = null
}
