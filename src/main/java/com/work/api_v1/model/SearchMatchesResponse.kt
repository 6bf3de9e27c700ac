/*
 * Search results under key search, where each item has a type, match and sport ids, names, regions
 * and a Long date. A reply without search leaves items null, while an empty array gives an empty
 * list, so the two cases differ.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class SearchMatchesResponse {

    @SerializedName("search")
    val items: LinkedList<Item>? = null

    class Item {

        @SerializedName("t")
        val type: String? = null

        @SerializedName("mid")
        val matchId: Long? = null

        @SerializedName("sport_id")
        val sportId: Int? = null

        @SerializedName("m")
        val matchName: String? = null

        @SerializedName("s")
        val sportName: String? = null

        @SerializedName("c")
        val champName: String? = null

        @SerializedName("dl")
        val regions: String? = null

        @SerializedName("ut")
        val date: Long? = null

    }

}
