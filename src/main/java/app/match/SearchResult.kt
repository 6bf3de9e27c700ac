/*
 * Wraps a "search" array of hits, each with text, a numeric match id, a sport id and several
 * short-keyed string fields.
 */
package app.match

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class SearchResult {

    @SerializedName("search") val search: LinkedList<SearchItem>? = null

    class SearchItem {
        @SerializedName("t") val text: String? = null
        /**
         * mid is a Long, so a non-numeric value fails parsing of the whole reply.
         */
        @SerializedName("mid") val matchId: Long? = null
        @SerializedName("c") val category: String? = null
        @SerializedName("sport_id") val sportId: Int? = null
        @SerializedName("s") val scope: String? = null
        @SerializedName("m") val market: String? = null
        @SerializedName("dl") val deepLink: String? = null
        @SerializedName("ut") val updateTime: String? = null
    }

}
