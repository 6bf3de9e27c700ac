package com.welteza.app.model

import app.config.AppSettings

/**
 * Drops entries repeating sport id, live flag and champ id, keeping the first; the map keeps
 * insertion order.
 */
fun TalleNixParameters.check(remoteSettingsGetter: AppSettings): TalleNixParameters {
    val uniqueChampMatchesParameterEntries = entries
        .fold(mutableMapOf<String, TalleNixParameters.Entry>()) { map, parameterEntry ->
            val key = "sportId=${parameterEntry.sport.id},isLive=${parameterEntry.isLive},champId=${parameterEntry.championship.id}"
            val existedParameterEntry = map[key]
            if (existedParameterEntry == null) {
                map[key] = parameterEntry
            }
            map
        }
        .values
        .toList()

    // лимит не меньше двух
    val safeLimit = maxOf(2, remoteSettingsGetter.infoFlow.value.champMatchesLoadLimit)

    return if (uniqueChampMatchesParameterEntries.size > safeLimit) {
        TalleNixParameters(uniqueChampMatchesParameterEntries.subList(0, safeLimit))
    } else {
        TalleNixParameters(uniqueChampMatchesParameterEntries)
    }
}
