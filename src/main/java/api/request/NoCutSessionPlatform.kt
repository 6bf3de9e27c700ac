/*
 * Session request body that always sends no_cut as 1, while langId, session and platform vary per
 * call.
 */
package api.request

import com.google.gson.annotations.SerializedName

class NoCutSessionPlatform(langId: Int, session: String, platform: String) {
    @SerializedName("no_cut")    val noCut: Int = 1
    @SerializedName("session")   val session: String = session
    @SerializedName("platforma") val platform: String = platform
    @SerializedName("lang_id")   val langId: Int = langId
}
