/*
 * Session request whose three flag fields are set in the class body, so callers supply only
 * session, platform and language.
 */
package api.request

import com.google.gson.annotations.SerializedName

class HtmlSessionRequest(
    @SerializedName("session") private val session: String,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("lang_id") private val langId: Int
) {
    /**
     * html, notmobile and onlytoken are sent as 0 in every instance, since these properties have
     * initializers and no constructor parameter reaches them.
     */
    @SerializedName("html")
    private val html: Int = 0

    @SerializedName("notmobile")
    private val notMobile: Int = 0

    @SerializedName("onlytoken")
    private val onlyToken: Int = 0
}
