package app.match

import com.google.gson.annotations.SerializedName

/** The view type (line, live, results) of one match. */
class ApiScoreItem {
    @SerializedName("sport_id") val sportId: String? = null
    @SerializedName("match_id") val matchId: String? = null
    @SerializedName("t") val viewType: String? = null
}
