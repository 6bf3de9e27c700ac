/*
 * Request body whose type is fixed to "tel", so callers supply only data, platform and langId.
 */
package api.request

import com.google.gson.annotations.SerializedName

class DataTypePlatformRequest(data: String, platform: String, langId: Int) {
    @SerializedName("data")      val data: String = data
    /**
     * This is a constant rather than a constructor argument.
     */
    @SerializedName("type")      val type: String = "tel"
    @SerializedName("platforma") val platform: String = platform
    @SerializedName("lang_id")   val langId: Int = langId
}
