/*
 * Request body with type fixed to "fight" that identifies one match by its match_id.
 */
package api.request

import com.google.gson.annotations.SerializedName

/**
 * Positional arguments start with langId, not matchId, so callers must follow this order.
 */
class FightMatchRequest(langId: Int, matchId: Long, platform: String) {
    @SerializedName("type")      val type: String = "fight"
    @SerializedName("match_id")  val matchId: Long = matchId
    @SerializedName("platforma") val platform: String = platform
    @SerializedName("lang_id")   val langId: Int = langId
}
