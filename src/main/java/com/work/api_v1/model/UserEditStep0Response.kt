/*
 * Gson model of a user's profile details. Key names differ from property names: "family" maps to
 * lastName and "l_name" to patronymic, so match the JSON by key.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class UserEditStep0Response {
    @SerializedName("f_name") val firstName : String? = null
    @SerializedName("family") val lastName : String? = null
    @SerializedName("l_name") val patronymic : String? = null
    @SerializedName("tel_num") val phone : String? = null
    @SerializedName("docnum") val document : String? = null
    @SerializedName("email") val email : String? = null
}
