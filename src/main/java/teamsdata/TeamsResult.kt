package teamsdata

import com.google.gson.annotations.SerializedName

/** The logos found for an event's two teams, each with a fallback; any of them may be missing. */
class TeamsResult(
    @SerializedName("home") private val home: Team?,
    @SerializedName("home_fallback") private val homeFallback: Team?,
    @SerializedName("away") private val away: Team?,
    @SerializedName("away_fallback") private val awayFallback: Team?,
) {
    fun home() = home
    fun homeFallback() = homeFallback
    fun away() = away
    fun awayFallback() = awayFallback

    class Team(@SerializedName("url") private val url: String?, @SerializedName("preview") private val preview: String?) {
        fun url() = url
        fun preview() = preview
    }
}
