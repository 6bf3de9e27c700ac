package app.match

import com.google.gson.annotations.SerializedName as ApiField

/** The view type (line, live, results) of one match. */
class ApiScoreItem {
    @ApiField("sport_id") val sportId: String? = null
    @ApiField("match_id") val matchId: String? = null
    @ApiField("t") val viewType: String? = null
}
