/*
 * JSON object parsed into a map of string keys to items, and LinkedHashMap keeps insertion order.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class PayListResponse : LinkedHashMap<String, PayListResponse.PayListItem>() {

    class PayListItem {

        @SerializedName("name")
        val name: String? = null

        @SerializedName("img")
        val imageUrl: String? = null

        @SerializedName("url")
        val url: String? = null

    }

}
