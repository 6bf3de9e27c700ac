package app.match

import com.google.gson.annotations.SerializedName as ApiField
import java.util.LinkedList

class BonusList {

    @ApiField("list") val list: LinkedList<HistoryItem>? = null
    @ApiField("bonuses") val bonuses: LinkedList<Bonus2>? = null
    /**
     * pages is a nullable Int, so handle null before paging.
     */
    @ApiField("pages") val pages: Int? = null

    class Bonus2 {
        @ApiField("timestamp") val timestamp: String? = null
        @ApiField("name") val name: String? = null
        @ApiField("sum") val sum: String? = null
    }

    class HistoryItem {
        @ApiField("id") val historyId: String? = null
        @ApiField("data") val data: String? = null
        @ApiField("status") val status: String? = null
        @ApiField("descr") val description: String? = null
        /**
         * sum is a String in both HistoryItem and Bonus2, so parse it before adding.
         */
        @ApiField("sum") val sum: String? = null
        /**
         * Key "type2" maps to property type, and no property here maps key "type".
         */
        @ApiField("type2") val type: String? = null
        @ApiField("info") val info: String? = null
        /**
         * Key "info2" maps to secondaryInfo, which is separate from info.
         */
        @ApiField("info2") val secondaryInfo: String? = null
        @ApiField("is_back") val isBack: String? = null
        @ApiField("L2L") val ledgerRef: String? = null
    }

}
