package api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * type is a plain String; no allowed values are checked here.
 */
class TypeSessionRequest(
    @b_2("type") private val type: String,
    @b_2("session") private val session: String,
    @b_2("platforma") private val platform: String,
    @b_2("lang_id") private val langId: Int
)
