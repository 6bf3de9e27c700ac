package api.request

import com.google.gson.annotations.SerializedName as ApiField

class NoCutSessionPlatform(langId: Int, session: String, platform: String) {
    /**
     * no_cut is always 1, and the constructor cannot set it.
     */
    @ApiField("no_cut")    val noCut: Int = 1
    @ApiField("session")   val session: String = session
    @ApiField("platforma") val platform: String = platform
    @ApiField("lang_id")   val langId: Int = langId
}
