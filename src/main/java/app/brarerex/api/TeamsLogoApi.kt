package app.brarerex.api

import app.brarerex.model2.CachedTeams
import app.brarerex.model2.TeamsInfo
import network.storage.Endpoint

/**
 * The team logos service: finds an event's two teams, by the event id or else by its name.
 */
interface TeamsLogoApi : Endpoint {

    /** Null when the service knows neither team of the event. */
    suspend fun getTeamsLogo(info: TeamsInfo): CachedTeams?
}
