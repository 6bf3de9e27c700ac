/*
 * Language list reply. Its data list holds items that each pair an integer id with a name read
 * from the header key.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class LanguageResponse {
    @SerializedName("data")
    val data: LinkedList<Item>? = null

    class Item {
        @SerializedName("id")
        val id: Int? = null

        @SerializedName("header")
        val name: String? = null
    }
}
