package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Identifies a bonus by bonus_id, and no session is sent.
 */
class BonusRequest(
    @field:ApiField("bonus_id") private val bonusId: Int,
    @field:ApiField("lang_id") private val langId: Int,
    @field:ApiField("platforma") private val platform: String,
)
