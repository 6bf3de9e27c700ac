package api.request

import com.google.gson.annotations.SerializedName as b_2

class HtmlSessionRequest(
    @b_2("session") private val session: String,
    @b_2("platforma") private val platform: String,
    @b_2("lang_id") private val langId: Int
) {
    /**
     * All three flags are fixed at 0 and cannot be set by callers.
     */
    @b_2("html")
    private val html: Int = 0

    @b_2("notmobile")
    private val notMobile: Int = 0

    @b_2("onlytoken")
    private val onlyToken: Int = 0
}
