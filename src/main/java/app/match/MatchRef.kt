/*
 * Holds the "matchid" value as a string, or null when the key is absent.
 */
package app.match

import com.google.gson.annotations.SerializedName

class MatchRef {

    @SerializedName("matchid") val matchId: String? = null

}
