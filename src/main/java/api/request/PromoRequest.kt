/*
 * Sends session, platforma and lang_id, plus a promo String that may be null.
 */
package api.request

import com.google.gson.annotations.SerializedName

class PromoRequest(
    @field:SerializedName("session") private val session: String,
    @field:SerializedName("platforma") private val platform: String,
    @field:SerializedName("promo") private val promo: String?,
    @field:SerializedName("lang_id") private val langId: Int,
)
