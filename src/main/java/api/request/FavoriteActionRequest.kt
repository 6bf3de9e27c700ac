/*
 * Sends an action String with fav_ids, sport_id and match_id, alongside session, platforma and
 * lang_id. All three target fields are nullable, so any of them may be left unset.
 */
package api.request

import com.google.gson.annotations.SerializedName

class FavoriteActionRequest(
    @field:SerializedName("action") private val action: String,
    @field:SerializedName("fav_ids") private val favIds: String?,
    @field:SerializedName("sport_id") private val sportId: Int?,
    @field:SerializedName("match_id") private val matchId: Long?,
    @field:SerializedName("session") private val session: String,
    @field:SerializedName("platforma") private val platform: String,
    @field:SerializedName("lang_id") private val langId: Int,
)
