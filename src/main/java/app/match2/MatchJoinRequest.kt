package app.match2

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Same fields as MatchRequest, without the mobile and app flags.
 */
class MatchJoinRequest(
    @ApiField("langId")
    private val langId: Int,
    @ApiField("matchId")
    private val matchId: Long,
    @ApiField("session")
    private val session: String,
    @ApiField("platform")
    private val platform: String
)
