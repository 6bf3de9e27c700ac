/*
 * Sends session, platforma and lang_id, plus a product String that may be null.
 */
package api.request

import com.google.gson.annotations.SerializedName

class ProductRequest(
    @field:SerializedName("product") private val product: String?,
    @field:SerializedName("session") private val session: String,
    @field:SerializedName("platforma") private val platform: String,
    @field:SerializedName("lang_id") private val langId: Int,
)
