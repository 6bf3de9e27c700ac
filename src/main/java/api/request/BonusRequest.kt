/*
 * Names one bonus by bonus_id, along with lang_id and platforma, and has no session key.
 */
package api.request

import com.google.gson.annotations.SerializedName

class BonusRequest(
    @field:SerializedName("bonus_id") private val bonusId: Int,
    @field:SerializedName("lang_id") private val langId: Int,
    @field:SerializedName("platforma") private val platform: String,
)
