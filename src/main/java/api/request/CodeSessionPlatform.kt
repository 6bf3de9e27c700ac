package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * code is nullable, while session, platform and langId are non-null.
 */
class CodeSessionPlatform(
    @ApiField("code") val code: String?,
    @ApiField("session") val session: String,
    @ApiField("platforma") val platform: String,
    @ApiField("lang_id") val langId: Int,
)
