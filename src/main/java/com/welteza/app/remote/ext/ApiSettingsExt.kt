/*
 * Builds the APISettings model from the raw key/value map of the remote "APISettings" section.
 * Each snake_case key is read through the typed helpers, and most fields pass through getOrDefault
 * with the matching value from RemoteSettingsDefaults.defaultAPISettings. The ConfigWrapper
 * overload only pulls out that section and hands it to the map overload, which does all the
 * parsing. A few fields have no default and keep whatever was parsed.
 */
package com.welteza.app.remote.ext

import com.welteza.app.model.ProxyMode
import com.welteza.app.remote.ConfigWrapper
import com.welteza.app.remote.defaults.RemoteSettingsDefaults
import com.welteza.app.remote.model.APISettings
import com.welteza.app.util.getOrDefault
import com.welteza.app.util.getUrl
import com.welteza.app.util.intOrNull
import com.welteza.app.util.longOrNull
import com.welteza.app.util.stringMapOrNull
import com.welteza.app.util.stringOrNull

fun createAPISettings(wrapper: ConfigWrapper): APISettings {
    // orEmpty turns a missing section into an empty map, so the map overload still runs instead of
    // receiving null.
    return createAPISettings(wrapper.getData("APISettings").orEmpty())
}

fun createAPISettings(data: Map<String, Any?>): APISettings {
    val default = RemoteSettingsDefaults.defaultAPISettings

    val adminApiUrl = data["admin_api_url"].stringOrNull()
        .getUrl().getOrDefault(default.adminApiUrl)
    // admin_api_secret, sport_club_api_url, push_api_url and rotator_url get no default here. The
    // URL ones other than push_api_url still pass through getUrl, while config_url and
    // cyber_games_url skip getUrl entirely.
    val adminApiSecret = data["admin_api_secret"].stringOrNull()
    val configTimeout = data["config_timeout"].longOrNull().getOrDefault(default.configTimeout)
    val configUrl = data["config_url"].stringOrNull()
        .getOrDefault(default.configUrl)
    val sportClubApiUrl = data["sport_club_api_url"].stringOrNull()
        .getUrl()
    val cyberGamesUrl = data["cyber_games_url"].stringOrNull()
        .getOrDefault(default.cyberGamesUrl)
    val defaultApiUrl = data["default_api_url"].stringOrNull()
        .getUrl().getOrDefault(default.defaultApiUrl)
    val headers = data["headers"].stringMapOrNull()
        .getOrDefault(default.headers)
    val platform = data["platform"].stringOrNull()
        .getOrDefault(default.platform)
    // Kept as a nullable raw Int; it is resolved below by ProxyMode.fromInt together with
    // default.proxyMode.
    val proxyMode = data["proxy_mode"].intOrNull()
    val pushApiUrl = data["push_api_url"].stringOrNull()
    val rotatorUrl = data["rotator_url"].stringOrNull()
        .getUrl()
    val secret = data["secret"].stringOrNull()
        .getOrDefault(default.secret)
    val statisticsEndPoint = data["statistics_end_point"].stringOrNull()
        .getUrl().getOrDefault(default.statisticsEndPoint)

    // formsUrl is read from the "forms_proxy" key, and its default comes from calling
    // getFormsUrl() rather than from a property.
    val formsUrl = data["forms_proxy"].stringMapOrNull()
        .getOrDefault(default.getFormsUrl())

    return APISettings(
        adminApiUrl = adminApiUrl,
        adminApiSecret = adminApiSecret,
        sportClubApiUrl = sportClubApiUrl,
        configUrl = configUrl,
        configTimeout = configTimeout,
        cyberGamesUrl = cyberGamesUrl,
        defaultApiUrl = defaultApiUrl,
        headers = headers,
        platform = platform,
        proxyMode = ProxyMode.fromInt(default.proxyMode, proxyMode),
        pushApiUrl = pushApiUrl,
        rotatorUrl = rotatorUrl,
        secret = secret,
        statisticsEndPoint = statisticsEndPoint,
        formsUrl = formsUrl
    )
}
