/*
 * One entry of an out list where every field, sum and id included, arrives as a string, so numbers
 * need parsing by the reader.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class OutListResponse {

    @SerializedName("sum")
    val amount: String? = null

    @SerializedName("uid")
    val uid: String? = null

    @SerializedName("date")
    val date: String? = null

    @SerializedName("id")
    val id: String? = null

    @SerializedName("type")
    val type: String? = null

    @SerializedName("ref")
    val ref: String? = null

    @SerializedName("ref2")
    val ref2: String? = null

}
