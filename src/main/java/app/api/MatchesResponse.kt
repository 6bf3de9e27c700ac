/*
 * Gson model for a list of match events, each with a match id and a type string.
 */
package app.api

import com.google.gson.annotations.SerializedName

class MatchesResponse {

    @SerializedName("data")
    val data: List<MatchEvent>? = null

    class MatchEvent {

        @SerializedName("match_id")
        val matchId: String? = null

        @SerializedName("type")
        val type: String? = null
    }
}
