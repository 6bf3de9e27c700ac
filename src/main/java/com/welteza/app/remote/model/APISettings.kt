package com.welteza.app.remote.model

import com.welteza.app.model.ProxyMode
import java.io.Serializable

/**
 * The "APISettings" block of the remote config: where the sportsbook, admin, push and sport-club
 * APIs live, the headers and signing secret of the sportsbook API and how its URL is chosen.
 * Built by createAPISettings, which falls back to RemoteSettingsDefaults key by key.
 */
data class APISettings(
    val adminApiUrl: String,
    val adminApiSecret: String?,
    val sportClubApiUrl: String?,
    val configUrl: String,
    val configTimeout: Long,
    val cyberGamesUrl: String?,
    val defaultApiUrl: String,
    val headers: Map<String, String>,
    val platform: String,
    val proxyMode: ProxyMode,
    val pushApiUrl: String?,
    val rotatorUrl: String?,
    val secret: String,
    val statisticsEndPoint: String,
    private val formsUrl: Map<String, String>?,
    val isAvailableTimelineFunctionality: Boolean = true,
    val isAvailableFavouritesFunctionality: Boolean = true,
) : Serializable {

    /** Payment form addresses by payment id ("forms_proxy" in the config). */
    fun getFormsUrl(): Map<String, String>? = formsUrl

    /** The statistics page of a match: the endpoint followed by its BetRadar id; null without one. */
    fun formStatisticsUrl(betRadarId: Long?): String? = betRadarId?.let { statisticsEndPoint + it }
}
