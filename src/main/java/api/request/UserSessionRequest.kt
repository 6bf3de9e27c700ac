package api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * id is a String here, unlike the Long ids in other requests.
 */
class UserSessionRequest(
    @b_2("id") private val id: String,
    @b_2("session") private val session: String,
    @b_2("platforma") private val platform: String,
    @b_2("lang_id") private val langId: Int
)
