package app.match

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Mirrors SessionToken field for field, with a single "session" key.
 */
class SessionData {

    @ApiField("session") val session: String? = null

}
