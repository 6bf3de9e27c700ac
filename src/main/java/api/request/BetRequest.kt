/*
 * Holds one bet's Long bet_id together with lang_id, session and platforma, which Gson serializes
 * as a JSON body.
 */
package api.request

import com.google.gson.annotations.SerializedName

class BetRequest(
    @field:SerializedName("lang_id") private val langId: Int,
    @field:SerializedName("bet_id") private val betId: Long,
    @field:SerializedName("session") private val session: String,
    @field:SerializedName("platforma") private val platform: String,
)
