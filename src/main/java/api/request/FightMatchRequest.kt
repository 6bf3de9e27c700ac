package api.request

import com.google.gson.annotations.SerializedName as ApiField

class FightMatchRequest(langId: Int, matchId: Long, platform: String) {
    /**
     * type is always "fight", and only the match id, platform and language vary.
     */
    @ApiField("type")      val type: String = "fight"
    @ApiField("match_id")  val matchId: Long = matchId
    @ApiField("platforma") val platform: String = platform
    @ApiField("lang_id")   val langId: Int = langId
}
