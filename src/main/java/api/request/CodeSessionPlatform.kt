/*
 * Gson request body that sends a nullable code together with session, the platform under key
 * "platforma", and lang_id.
 */
package api.request

import com.google.gson.annotations.SerializedName

class CodeSessionPlatform(
    @SerializedName("code") val code: String?,
    @SerializedName("session") val session: String,
    @SerializedName("platforma") val platform: String,
    @SerializedName("lang_id") val langId: Int,
)
