/*
 * Gson maps login and matchId to the "login" and "match_id" keys.
 */
package app.payload

import com.google.gson.annotations.SerializedName

class MatchLogin(@field:SerializedName("login") private val login: String, @field:SerializedName("match_id") private val matchId: String)
