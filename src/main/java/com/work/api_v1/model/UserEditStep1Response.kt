/*
 * Gson model of a response holding text, code and entercode, all parsed as nullable strings.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class UserEditStep1Response {
    @SerializedName("text") val text : String? = null
    @SerializedName("code") val code : String? = null
    @SerializedName("entercode") val entercode : String? = null
}
