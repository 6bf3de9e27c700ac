package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * langId comes first in the constructor, and recordId is sent under the key "id".
 */
class IdSessionPlatform(langId: Int, recordId: Long, session: String, platform: String) {
    @ApiField("id")         val recordId: Long = recordId
    @ApiField("session")    val session: String = session
    @ApiField("platforma")  val platform: String = platform
    @ApiField("lang_id")    val langId: Int = langId
}
