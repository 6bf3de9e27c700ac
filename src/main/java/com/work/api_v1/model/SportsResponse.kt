/*
 * Gson model of one sport entry holding its id, name, display order and match count, all nullable.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class SportsResponse {
    @SerializedName("c") val matchCount : Int? = null
    @SerializedName("o") val order : Int? = null
    @SerializedName("id") val id : Int? = null
    @SerializedName("n") val name : String? = null
}
