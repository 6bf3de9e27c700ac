package com.welteza.app.remote.model

import com.welteza.app.model.UpdateTypeDirection
import com.welteza.app.model.VersionInfo
import com.welteza.app.model.forScreens.othersFlow.UpdateNavCmd

interface VersionSettings {
    val latestAppVersionCode: Int
    val minimalAppVersionCode: Int
    val recommendedAppVersionCode: Int
    val shortDescriptionText: Map<String, String?>?
    val updateTypeDirection: UpdateTypeDirection

    /**
     *
     * LATEST - current version equal (or higher) latestAppVersionCode. Update not required
     *
     * MAY_UPDATE - current version higher minimal, but lower latest. Update optional
     *
     * RECOMMENDED_UPDATE - current version higher minimal, but lower recommended. Update is recommended, but optional
     *
     * FORCE_UPDATE - current version lower minimal. Update is required
     */
    // 142 is the version code of the running app
    val versionInfo: VersionInfo
        get() = when {
            // Checks go from the lowest threshold up and the first match wins. For example, with
            // minimal 140, recommended 145 and latest 150, version 142 gives RECOMMENDED_UPDATE.
            142 < minimalAppVersionCode -> VersionInfo.FORCE_UPDATE
            142 < recommendedAppVersionCode -> VersionInfo.RECOMMENDED_UPDATE
            142 < latestAppVersionCode -> VersionInfo.MAY_UPDATE
            else -> VersionInfo.LATEST
        }

    fun createDescription(): String

    fun createUpdateNavCmd(): UpdateNavCmd
}
