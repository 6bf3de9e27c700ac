package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * product is nullable, while session, platform and language are always set.
 */
class ProductRequest(
    @field:ApiField("product") private val product: String?,
    @field:ApiField("session") private val session: String,
    @field:ApiField("platforma") private val platform: String,
    @field:ApiField("lang_id") private val langId: Int,
)
