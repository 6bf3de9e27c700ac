package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Request body of a bonus chest's claim: the session, the level's bonus and the freebet claimed.
 */
class BonusClubBonusRequest(
    @field:ApiField("session") private val session: String,
    @field:ApiField("bonus_id") private val bonusId: Int?,
    @field:ApiField("freebet_id") private val freebetId: Int,
    @field:ApiField("platforma") private val platform: String,
    @field:ApiField("lang_id") private val langId: Int,
)
