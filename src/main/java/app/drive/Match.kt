/*
 * Models one match with its sport, status, teams, live info and championship, all
 * Java-serializable.
 */
package app.drive

import com.welteza.app.model.LightMatch
import com.welteza.app.model.MatchStatus

import com.welteza.app.model.MatchType

import java.io.Serializable

data class Match(
    val id: Long,
    val date: Long,
    val name: String,
    val type: MatchType,
    val sport: Sport,
    val status: MatchStatus,
    val team1Name: String,
    val team2Name: String,
    val matchInfo: MatchInfo,
    val championship: Championship,
    val additionalProperties: Map<String, Serializable>
) : Serializable {
    /**
     * Computed on each read; true only when type is MatchType.LIVE.
     */
    val isLive: Boolean get() = type == MatchType.LIVE
    val sportId: Int get() = sport.id
    val champId: Long get() = championship.id
    val champName: String get() = championship.name

    /**
     * Builds the compact LightMatch form, taking sport and championship names from nested objects;
     * arguments bind by position.
     */
    fun asLightMatch(): LightMatch = LightMatch(id, name, champName, isLive, status, sportId, sport.name, date)
}
