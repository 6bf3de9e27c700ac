/*
 * One sport entry decoded from short JSON keys; every field stays null when its key is absent.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class AllSportsResponse {
    //Sport ID
    @SerializedName("i")
    val id: Int? = null

    //Order
    @SerializedName("o")
    val order: Int? = null

    //Name
    @SerializedName("n")
    val name: String? = null
}
