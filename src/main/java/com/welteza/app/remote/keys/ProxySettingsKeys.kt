/*
 * The _PART constants are prefixes that get the group index appended, so group 2 reads
 * api_proxy_url_2 and api_proxy_update_time_2.
 */
package com.welteza.app.remote.keys

object ProxySettingsKeys {
    const val KEY = "ProxySettings"

    const val API_GROUP_COUNT_KEY = "api_group_count"
    const val API_PROXY_UPDATE_TIME_KEY_PART = "api_proxy_update_time_"
    const val API_PROXY_URL_KEY_PART = "api_proxy_url_"
}
