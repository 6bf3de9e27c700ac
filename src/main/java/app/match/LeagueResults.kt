/*
 * Holds one league's day of results as Gson reads it. Each entry carries its teams and a main
 * comment nested one level down.
 */
package app.match

import com.google.gson.annotations.SerializedName

/** The finished matches of one league on one day. */
class LeagueResults {
    @SerializedName("h") val league: String? = null
    @SerializedName("rs") val entries: List<Entry>? = null

    class Entry {
        /**
         * This is the only numeric field, so a non-numeric id makes Gson's parse fail.
         */
        @SerializedName("id") val id: Long? = null
        @SerializedName("timestamp") val time: String? = null
        @SerializedName("h") val name: String? = null
        @SerializedName("c1") val team1Name: String? = null
        @SerializedName("c2") val team2Name: String? = null
        @SerializedName("it") val matchInfo: Info? = null
    }

    class Info {
        @SerializedName("main") val comment: String? = null
    }
}
