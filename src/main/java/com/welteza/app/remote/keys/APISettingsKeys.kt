/*
 * Holds the field names for the APISettings section: service URLs, proxy mode, headers, config
 * fetch fields, statistics, platform and secret field names.
 */
package com.welteza.app.remote.keys

object APISettingsKeys {
    const val KEY = "APISettings"

    const val DEFAULT_API_URL_KEY = "default_api_url"
    const val ADMIN_API_URL_KEY = "admin_api_url"
    const val PUSH_API_URL_KEY = "push_api_url"

    const val FORMS_URL_KEY = "forms_proxy"

    /**
     * CYBER_GAMES_URL and the two CONFIG_ constants lack the _KEY suffix, but they are field names
     * like the rest.
     */
    const val CYBER_GAMES_URL = "cyber_games_url"

    const val SPORT_CLUB_API_URL_KEY = "sport_club_api_url"

    const val ROTATOR_URL_KEY = "rotator_url"

    const val PROXY_MODE_KEY = "proxy_mode"

    const val HEADERS_KEY = "headers"

    const val CONFIG_TIMEOUT = "config_timeout"
    const val CONFIG_URL = "config_url"

    const val STATISTICS_END_POINT_KEY = "statistics_end_point"
    const val PLATFORM_KEY = "platform"

    const val SECRET_KEY = "secret"
    const val ADMIN_API_SECRET_KEY = "admin_api_secret"
}
