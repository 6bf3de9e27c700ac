/*
 * Describes a paged JSON reply with two independent lists, history entries and bonuses, plus a
 * page count; Gson fills each list through its key and leaves any absent one null.
 */
package app.match

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class BonusList {

    @SerializedName("list") val list: LinkedList<HistoryItem>? = null
    @SerializedName("bonuses") val bonuses: LinkedList<Bonus2>? = null
    @SerializedName("pages") val pages: Int? = null

    class Bonus2 {
        @SerializedName("timestamp") val timestamp: String? = null
        @SerializedName("name") val name: String? = null
        @SerializedName("sum") val sum: String? = null
    }

    class HistoryItem {
        @SerializedName("id") val historyId: String? = null
        @SerializedName("data") val data: String? = null
        @SerializedName("status") val status: String? = null
        @SerializedName("descr") val description: String? = null
        @SerializedName("sum") val sum: String? = null
        /**
         * Reads the JSON key "type2", not "type"; renaming the property is harmless, but changing
         * the annotation string changes which key is read.
         */
        @SerializedName("type2") val type: String? = null
        @SerializedName("info") val info: String? = null
        @SerializedName("info2") val secondaryInfo: String? = null
        @SerializedName("is_back") val isBack: String? = null
        @SerializedName("L2L") val ledgerRef: String? = null
    }

}
