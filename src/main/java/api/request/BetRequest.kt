package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Identifies one bet by its Long bet_id within the given session.
 */
class BetRequest(
    @field:ApiField("lang_id") private val langId: Int,
    @field:ApiField("bet_id") private val betId: Long,
    @field:ApiField("session") private val session: String,
    @field:ApiField("platforma") private val platform: String,
)
