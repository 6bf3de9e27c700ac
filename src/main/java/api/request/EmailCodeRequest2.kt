package api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three email fields are nullable; session and platform are required.
 */
class EmailCodeRequest2(
    @b_2("email_new") private val emailNew: String?,
    @b_2("code_old") private val codeOld: String?,
    @b_2("code_new") private val codeNew: String?,
    @b_2("session") private val session: String,
    @b_2("platforma") private val platform: String,
    @b_2("lang_id") private val langId: Int
)
