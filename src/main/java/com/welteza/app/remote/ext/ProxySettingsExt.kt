/*
 * Turns the proxy section of the remote config into ProxySettings. The wrapper overload fetches
 * that section, using an empty map when it is absent, and passes it to the map overload. The map
 * overload reads a group count and then one URL and one update time for each numbered group.
 */
package com.welteza.app.remote.ext

import com.welteza.app.remote.ConfigWrapper
import com.welteza.app.remote.defaults.RemoteSettingsDefaults
import com.welteza.app.remote.keys.ProxySettingsKeys
import com.welteza.app.remote.model.ProxySettings
import com.welteza.app.util.get
import com.welteza.app.util.getUrl
import com.welteza.app.util.intOrNull
import com.welteza.app.util.longOrNull
import com.welteza.app.util.stringOrNull

fun createProxySettings(wrapper: ConfigWrapper): ProxySettings {
    return createProxySettings(wrapper.getData(ProxySettingsKeys.KEY).orEmpty())
}

fun createProxySettings(data: Map<String, Any?>): ProxySettings {
    val groupCount = data[ProxySettingsKeys.API_GROUP_COUNT_KEY].intOrNull.get()
    // A count of zero or below returns the default settings, so no group keys are read.
    if (groupCount <= 0) {
        return RemoteSettingsDefaults.defaultProxySettings
    }

    val entries = mutableListOf<ProxySettings.Entry>()
    for (i in 0 until groupCount) {
        val updateTimeLongKey = ProxySettingsKeys.API_PROXY_UPDATE_TIME_KEY_PART + i.toString()
        val urlStringKey = ProxySettingsKeys.API_PROXY_URL_KEY_PART + i.toString()

        val updateTimeMillis = data[updateTimeLongKey].longOrNull
        //parse url
        val url = data[urlStringKey].stringOrNull().getUrl()

        // A group whose time or URL is missing is skipped, but groupCount stays as given: a count
        // of 3 where group 1 lacks a URL gives entries for groups 0 and 2, with groupCount still
        // 3.
        if (updateTimeMillis != null && url != null) {
            entries += ProxySettings.Entry(group = i, url = url, updateTime = updateTimeMillis)
        }
    }

    return ProxySettings(groupCount = groupCount, entries = entries)
}
