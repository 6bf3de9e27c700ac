package app.payload

import com.google.gson.annotations.SerializedName as b_2

/**
 * sportId is an Int while matchId, champId, radarId and startsAt are Long, and team names are
 * keyed "c1" and "c2".
 */
class MatchNotification(@field:b_2("type") private val type: String, @field:b_2("login") private val login: String, @field:b_2("sport_id") private val sportId: Int, @field:b_2("match_id") private val matchId: Long, @field:b_2("champ_id") private val champId: Long, @field:b_2("push_link") private val pushLink: String, @field:b_2("starts_at") private val startsAt: Long, @field:b_2("match_name") private val matchName: String, @field:b_2("champ_name") private val champName: String, @field:b_2("sport_name") private val sportName: String, @field:b_2("c1") private val team1Name: String, @field:b_2("c2") private val team2Name: String, @field:b_2("radar_id") private val radarId: Long)
