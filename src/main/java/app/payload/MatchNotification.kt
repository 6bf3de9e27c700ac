/*
 * Describes one match as a JSON notification body for Gson, pairing the sport, championship and
 * match identifiers with their display names, a push link and a start time.
 */
package app.payload

import com.google.gson.annotations.SerializedName

/**
 * Team names go under "c1" and "c2", and the Long ids and startsAt are written as JSON numbers.
 */
class MatchNotification(@field:SerializedName("type") private val type: String, @field:SerializedName("login") private val login: String, @field:SerializedName("sport_id") private val sportId: Int, @field:SerializedName("match_id") private val matchId: Long, @field:SerializedName("champ_id") private val champId: Long, @field:SerializedName("push_link") private val pushLink: String, @field:SerializedName("starts_at") private val startsAt: Long, @field:SerializedName("match_name") private val matchName: String, @field:SerializedName("champ_name") private val champName: String, @field:SerializedName("sport_name") private val sportName: String, @field:SerializedName("c1") private val team1Name: String, @field:SerializedName("c2") private val team2Name: String, @field:SerializedName("radar_id") private val radarId: Long)
