package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * fav_ids, sport_id and match_id are nullable. The other fields are always supplied.
 */
class FavoriteActionRequest(
    @field:ApiField("action") private val action: String,
    @field:ApiField("fav_ids") private val favIds: String?,
    @field:ApiField("sport_id") private val sportId: Int?,
    @field:ApiField("match_id") private val matchId: Long?,
    @field:ApiField("session") private val session: String,
    @field:ApiField("platforma") private val platform: String,
    @field:ApiField("lang_id") private val langId: Int,
)
