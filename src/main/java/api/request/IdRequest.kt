package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * id is sent as a String here, unlike the Int id in DateRequest.
 */
class IdRequest(
    @field:ApiField("id") private val id: String,
    @field:ApiField("session") private val session: String,
    @field:ApiField("platforma") private val platform: String,
    @field:ApiField("lang_id") private val langId: Int,
)
