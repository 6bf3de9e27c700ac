/*
 * Request body whose language, match, session and platform Gson writes under the keys named by
 * each SerializedName.
 */
package app.match2

import com.google.gson.annotations.SerializedName

class MatchJoinRequest(
    @SerializedName("langId")
    private val langId: Int,
    @SerializedName("matchId")
    private val matchId: Long,
    @SerializedName("session")
    private val session: String,
    @SerializedName("platform")
    private val platform: String
)
