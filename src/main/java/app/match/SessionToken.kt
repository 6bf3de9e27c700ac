package app.match

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Same shape as SessionData: one nullable session string under key "session".
 */
class SessionToken {

    @ApiField("session") val session: String? = null

}
