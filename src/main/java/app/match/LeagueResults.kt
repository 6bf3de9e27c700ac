package app.match

import com.google.gson.annotations.SerializedName as ApiField

/** The finished matches of one league on one day. */
class LeagueResults {
    @ApiField("h") val league: String? = null
    @ApiField("rs") val entries: List<Entry>? = null

    class Entry {
        @ApiField("id") val id: Long? = null
        @ApiField("timestamp") val time: String? = null
        @ApiField("h") val name: String? = null
        @ApiField("c1") val team1Name: String? = null
        @ApiField("c2") val team2Name: String? = null
        @ApiField("it") val matchInfo: Info? = null
    }

    class Info {
        @ApiField("main") val comment: String? = null
    }
}
