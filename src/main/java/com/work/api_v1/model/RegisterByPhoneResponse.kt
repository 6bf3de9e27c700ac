/*
 * Registration reply carrying only a login string under key l.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class RegisterByPhoneResponse {

    @SerializedName("l")
    val login: String? = null

}
