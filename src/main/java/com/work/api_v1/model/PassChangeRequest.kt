/*
 * Carries the current password under "oldpass" and the new one under "newpass".
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class PassChangeRequest : OlimpRequestWithLangId() {
    @SerializedName("oldpass")
    var oldPassword: String? = null

    @SerializedName("newpass")
    var newPassword: String? = null
}
