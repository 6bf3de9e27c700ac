package app.match

import com.google.gson.annotations.SerializedName as ApiField
import java.util.LinkedList

/**
 * Every property is a val defaulting to null, so any field may be null and callers must check it
 * before use.
 */
class SearchResult {

    @ApiField("search") val search: LinkedList<SearchItem>? = null

    class SearchItem {
        @ApiField("t") val text: String? = null
        @ApiField("mid") val matchId: Long? = null
        @ApiField("c") val category: String? = null
        @ApiField("sport_id") val sportId: Int? = null
        @ApiField("s") val scope: String? = null
        @ApiField("m") val market: String? = null
        @ApiField("dl") val deepLink: String? = null
        @ApiField("ut") val updateTime: String? = null
    }

}
