package api.request

import com.google.gson.annotations.SerializedName as ApiField

class StepSessionPlatformLang(session: String, platform: String, langId: Int) {
    /**
     * Step is always "0", and no constructor parameter can change it.
     */
    @ApiField("step")     val step: String = "0"
    @ApiField("session")  val session: String = session
    @ApiField("platforma") val platform: String = platform
    @ApiField("lang_id")  val langId: Int = langId
}
