package api.request

import com.google.gson.annotations.SerializedName as ApiField

class DataTypePlatformRequest(data: String, platform: String, langId: Int) {
    @ApiField("data")      val data: String = data
    /**
     * type is always "tel", and the caller supplies only data, platform and language.
     */
    @ApiField("type")      val type: String = "tel"
    @ApiField("platforma") val platform: String = platform
    @ApiField("lang_id")   val langId: Int = langId
}
