/*
 * One message with numeric type and status codes, its text and an add date held as a Long.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class MessagesResponse {

    @SerializedName("id")
    val id: Long? = null

    @SerializedName("type")
    val type: Int? = null

    @SerializedName("text")
    val text: String? = null

    @SerializedName("status")
    val status: Int? = null

    @SerializedName("add_date")
    val date: Long? = null

}
