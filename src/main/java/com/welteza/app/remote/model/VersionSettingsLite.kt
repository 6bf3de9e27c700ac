/*
 * Version settings for store builds. Here the update direction comes from the data rather than
 * being fixed, and the description names that direction's store along with each version code.
 */
package com.welteza.app.remote.model

import com.welteza.app.model.PackageModel
import com.welteza.app.model.UpdateTypeDirection
import com.welteza.app.model.forScreens.othersFlow.UpdateLiteNavCmd
import com.welteza.app.model.forScreens.othersFlow.UpdateNavCmd

data class VersionSettingsLite(
    override val updateTypeDirection: UpdateTypeDirection,
    override val latestAppVersionCode: Int,
    override val minimalAppVersionCode: Int,
    override val recommendedAppVersionCode: Int,
    override val shortDescriptionText: Map<String, String?>?,
    private val packageModel: PackageModel,
) : VersionSettings {
    override fun createDescription(): String {
        return "LITE (${updateTypeDirection.storeName}):\n" +
                "Latest: $latestAppVersionCode\n" +
                "Recommended: $recommendedAppVersionCode\n" +
                "Minimal: $minimalAppVersionCode\n" +
                "Current: 142 (2.13)\n"
    }

    /**
     * Passes the package model and the update direction on to the lite update navigation command.
     */
    override fun createUpdateNavCmd(): UpdateNavCmd = UpdateLiteNavCmd(packageModel, updateTypeDirection)
}
