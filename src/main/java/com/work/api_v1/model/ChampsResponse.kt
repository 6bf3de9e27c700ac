/*
 * Championship entry decoded from short JSON keys; maxBet stays a string and id is a Long.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class ChampsResponse {

    //countryid
    @SerializedName("co")
    val countryId: Int? = null

    //comment
    @SerializedName("com")
    val comment: String? = null

    //id
    @SerializedName("id")
    val id: Long? = null

    @SerializedName("io")
    val startConstraint: Int? = null

    //"maxbet"
    @SerializedName("max")
    val maxBet: String? = null

    //champname
    @SerializedName("n")
    val champName: String? = null

    @SerializedName("sort")
    val order: Int? = null

    /**
     * Sport id read from the short key so.
     */
    @SerializedName("so")
    val sportId: Int? = null

    /**
     * isTop arrives as an Int from the top key rather than a Boolean.
     */
    @SerializedName("top")
    val isTop: Int? = null
}
