package api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * emailNew and code are both nullable, so either may be null.
 */
class EmailChangeRequest(
    @b_2("lang_id") private val langId: Int,
    @b_2("email_new") private val emailNew: String?,
    @b_2("code") private val code: String?,
    @b_2("session") private val session: String,
    @b_2("platforma") private val platform: String
)
