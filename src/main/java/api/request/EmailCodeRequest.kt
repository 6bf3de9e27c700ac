package api.request

import com.google.gson.annotations.SerializedName as ApiField

class EmailCodeRequest(
    @field:ApiField("lang_id") private val langId: Int,
    @field:ApiField("session") private val session: String,
    @field:ApiField("platforma") private val platform: String,
    @field:ApiField("email_code") private val emailCode: String?,
) {
    /**
     * step is always sent as the string "2", never taken from callers.
     */
    @field:ApiField("step")
    private val step = "2"
}
