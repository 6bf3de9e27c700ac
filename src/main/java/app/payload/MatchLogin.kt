package app.payload

import com.google.gson.annotations.SerializedName as b_2

/**
 * matchId is a String here, whereas MatchNotification holds match_id as a Long.
 */
class MatchLogin(@field:b_2("login") private val login: String, @field:b_2("match_id") private val matchId: String)
