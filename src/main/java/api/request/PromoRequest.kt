package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * promo is nullable, while session, platform and language are always set.
 */
class PromoRequest(
    @field:ApiField("session") private val session: String,
    @field:ApiField("platforma") private val platform: String,
    @field:ApiField("promo") private val promo: String?,
    @field:ApiField("lang_id") private val langId: Int,
)
