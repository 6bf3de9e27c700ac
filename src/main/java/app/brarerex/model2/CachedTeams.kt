package app.brarerex.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The team logos found for one event, kept with the request that found them and the time they
 * were saved. A side without a usable logo is null.
 */
@Serializable
@SerialName("com.work.teamslogoapi.model.CachedTeams")
data class CachedTeams(
    @SerialName("homeTeam") val homeTeam: TeamLogo?,
    @SerialName("awayTeam") val awayTeam: TeamLogo?,
    @SerialName("teamsInfo") val teamsInfo: TeamsInfo,
    @SerialName("saveDate") val saveDate: Long,
) : java.io.Serializable
