package app.api

import com.google.gson.annotations.SerializedName as b_2

class MatchesResponse {

    @b_2("data")
    val data: List<MatchEvent>? = null

    /**
     * Both fields are nullable strings; check before matching on type.
     */
    class MatchEvent {

        @b_2("match_id")
        val matchId: String? = null

        @b_2("type")
        val type: String? = null
    }
}
