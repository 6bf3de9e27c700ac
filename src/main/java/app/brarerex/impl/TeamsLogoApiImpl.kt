package app.brarerex.impl

import app.brarerex.api.TeamsLogoApi
import app.brarerex.model2.CachedTeams
import app.brarerex.model2.TeamsInfo
import app.brarerex.request.EventIdRequest
import app.brarerex.request.EventNameRequest
import app.brarerex.retrofit.RetrofitApi
import app.teams.buildTeamsInfo
import java.io.EOFException
import network.storage.ApiRequest
import network.storage.HttpDataStorage

class TeamsLogoApiImpl(
    httpDataStorage: HttpDataStorage,
    val retrofitApi: RetrofitApi,
    override val url: String,
) : ApiRequest(httpDataStorage), TeamsLogoApi {

    override suspend fun getTeamsLogo(info: TeamsInfo): CachedTeams? {
        // The name lookup runs whenever the id lookup yields null: no id, an empty body, or
        // neither team found.
        return getTeamsByEventId(info) ?: getTeamsByEventName(info)
    }

    suspend fun getTeamsByEventId(info: TeamsInfo): CachedTeams? {
        // Zero means no id, so no request is sent.
        if (info.betRadarId == 0L) return null
        return try {
            executeRequest { lang ->
                val request = EventIdRequest(
                    EventIdRequest.EventId("sr:sport_event:${info.betRadarId}")
                )
                retrofitApi.getTeamsById(request, lang).let { response ->
                    // A result without either team counts as no match
                    buildTeamsInfo(response, info).takeIf {
                        it.homeTeam != null || it.awayTeam != null
                    }
                }
            }
        } catch (e: EOFException) {
            // An empty body counts as no match, letting the name lookup run.
            null
        }
    }

    suspend fun getTeamsByEventName(info: TeamsInfo): CachedTeams? {
        return try {
            executeRequest { lang ->
                retrofitApi.getTeamsByName(
                    EventNameRequest(
                        EventNameRequest.EventName(
                            name = info.eventName,
                            sport = info.sportName
                        )
                    ), lang
                ).let { response ->
                    buildTeamsInfo(response, info)
                }
            }
        } catch (e: EOFException) {
            // Unlike the id lookup, an empty body here still yields a result, with both teams null
            // and the current time.
            CachedTeams(
                homeTeam = null,
                awayTeam = null,
                teamsInfo = info,
                saveDate = System.currentTimeMillis()
            )
        }
    }
}
