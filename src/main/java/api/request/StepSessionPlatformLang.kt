/*
 * Session request body whose step is fixed to the string "0", so Gson writes it quoted and never
 * as a number.
 */
package api.request

import com.google.gson.annotations.SerializedName

class StepSessionPlatformLang(session: String, platform: String, langId: Int) {
    @SerializedName("step")     val step: String = "0"
    @SerializedName("session")  val session: String = session
    @SerializedName("platforma") val platform: String = platform
    @SerializedName("lang_id")  val langId: Int = langId
}
