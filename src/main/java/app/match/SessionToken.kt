/*
 * Reads the same "session" key as SessionData into an identical nullable string.
 */
package app.match

import com.google.gson.annotations.SerializedName

class SessionToken {

    @SerializedName("session") val session: String? = null

}
