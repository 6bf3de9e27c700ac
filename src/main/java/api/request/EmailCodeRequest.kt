/*
 * Sends an email_code, which may be null, together with lang_id, session and platforma.
 */
package api.request

import com.google.gson.annotations.SerializedName

class EmailCodeRequest(
    @field:SerializedName("lang_id") private val langId: Int,
    @field:SerializedName("session") private val session: String,
    @field:SerializedName("platforma") private val platform: String,
    @field:SerializedName("email_code") private val emailCode: String?,
) {
    /**
     * This is fixed rather than a constructor parameter, so every instance sends the same step
     * value.
     */
    @field:SerializedName("step")
    private val step = "2"
}
