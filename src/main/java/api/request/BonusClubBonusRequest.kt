package api.request

import com.google.gson.annotations.SerializedName

/**
 * Request body of a bonus chest's claim: the session, the level's bonus and the freebet claimed.
 */
class BonusClubBonusRequest(
    @field:SerializedName("session") private val session: String,
    @field:SerializedName("bonus_id") private val bonusId: Int?,
    @field:SerializedName("freebet_id") private val freebetId: Int,
    @field:SerializedName("platforma") private val platform: String,
    @field:SerializedName("lang_id") private val langId: Int,
)
