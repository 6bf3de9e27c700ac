/*
 * Gson target for a paged in/out list. It holds cnt and pages counters, a list of entries and a
 * separate list of bonuses. All values are nullable read-only properties, and most entry values
 * stay strings.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class InOutListResponse {
    @SerializedName("cnt")
    val count: Int? = null

    @SerializedName("pages")
    val pages: Int? = null

    @SerializedName("list")
    val items: LinkedList<Item>? = null

    @SerializedName("bonuses")
    val bonuses: LinkedList<Bonus>? = null

    class Item {
        /**
         * The date comes from the key data, not date, and is numeric.
         */
        @SerializedName("data")
        val date: Long? = null

        /**
         * The id is a string here, unlike the numeric ids in HistoryResponse.
         */
        @SerializedName("id")
        val id: String? = null

        @SerializedName("descr")
        val description: String? = null

        @SerializedName("type")
        val type: String? = null

        @SerializedName("info")
        val info: String? = null

        @SerializedName("info2")
        val info2: String? = null

        @SerializedName("sum")
        val amount: String? = null

        @SerializedName("type2")
        val type2: String? = null

        @SerializedName("status")
        val status: String? = null

        /**
         * The JSON key is upper-case L2L and is matched exactly.
         */
        @SerializedName("L2L")
        val l2L: String? = null

        @SerializedName("is_back")
        val isBack: String? = null
    }

    class Bonus {
        /**
         * The bonus date comes from timestamp, as a number.
         */
        @SerializedName("timestamp")
        val date: Long? = null

        @SerializedName("name")
        val name: String? = null

        @SerializedName("sum")
        val amount: String? = null
    }

}
