package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * foto_self carries the selfie photo as a String.
 */
class SelfieRequest(
    @field:ApiField("session") private val session: String,
    @field:ApiField("platforma") private val platform: String,
    @field:ApiField("lang_id") private val langId: Int,
    @field:ApiField("foto_self") private val selfiePhoto: String,
)
