/*
 * Holds the "session" string from a JSON reply, or null when it is missing.
 */
package app.match

import com.google.gson.annotations.SerializedName

class SessionData {

    @SerializedName("session") val session: String? = null

}
