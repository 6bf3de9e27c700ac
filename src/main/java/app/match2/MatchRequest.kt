package app.match2

import com.google.gson.annotations.SerializedName as ApiField

class MatchRequest(
    @ApiField("matchId")
    private val matchId: Long,
    @ApiField("session")
    private val session: String,
    @ApiField("platform")
    private val platform: String,
    @ApiField("langId")
    private val langId: Int
) {
    /**
     * Always sent as true; not constructor parameters, so callers cannot change them.
     */
    @ApiField("mobile")
    private val mobile = true

    @ApiField("app")
    private val app = true
}
