/*
 * Gson body with match, session, platform and language, plus the mobile and app flags, which are
 * always written as true.
 */
package app.match2

import com.google.gson.annotations.SerializedName

class MatchRequest(
    @SerializedName("matchId")
    private val matchId: Long,
    @SerializedName("session")
    private val session: String,
    @SerializedName("platform")
    private val platform: String,
    @SerializedName("langId")
    private val langId: Int
) {
    @SerializedName("mobile")
    private val mobile = true

    @SerializedName("app")
    private val app = true
}
