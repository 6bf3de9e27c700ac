/*
 * Request body that sends recordId under the wire key "id", along with session, platform and
 * lang_id.
 */
package api.request

import com.google.gson.annotations.SerializedName

/**
 * langId comes first positionally, ahead of recordId.
 */
class IdSessionPlatform(langId: Int, recordId: Long, session: String, platform: String) {
    @SerializedName("id")         val recordId: Long = recordId
    @SerializedName("session")    val session: String = session
    @SerializedName("platforma")  val platform: String = platform
    @SerializedName("lang_id")    val langId: Int = langId
}
