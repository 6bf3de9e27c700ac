/*
 * Version settings for the full build. It fills the VersionSettings contract with a fixed DEFAULT
 * update direction, builds a text summary of the latest, recommended, minimal and current version
 * codes, names the APK file to download, and sends updates to the full update screen.
 */
package com.welteza.app.remote.model

import android.content.Context

import com.welteza.app.R
import com.welteza.app.model.UpdateTypeDirection
import com.welteza.app.model.forScreens.othersFlow.UpdateFullNavCmd
import com.welteza.app.model.forScreens.othersFlow.UpdateNavCmd
import com.welteza.app.util.getStringSafety

data class VersionSettingsFull(
    override val latestAppVersionCode: Int,
    override val minimalAppVersionCode: Int,
    override val recommendedAppVersionCode: Int,
    override val shortDescriptionText: Map<String, String?>?,
    val descriptionText: Map<String, String?>?,
    val latestApkSize: String,
    val latestApkUrl: String,
    val latestAppVersionDate: Long,
    val latestAppVersionName: String,
    val siteUrl: String,
) : VersionSettings {

    override val updateTypeDirection: UpdateTypeDirection = UpdateTypeDirection.DEFAULT

    override fun createDescription(): String {
        return "FULL:\nLatest: $latestAppVersionCode ($latestAppVersionName)\n" +
                "Recommended: $recommendedAppVersionCode\nMinimal: $minimalAppVersionCode\n" +
                "Current: 142 (2.13)"

    }

    /**
     * For example, a resource string "My App" with name "2.13" and code 142 gives
     * MyApp_2_13_142.apk: dots become underscores and spaces are dropped before ".apk" is
     * appended.
     */
    fun getFileName(context: Context) = (context.getStringSafety(R.string.apk_file_name) + "_${latestAppVersionName}_$latestAppVersionCode")
        .replace(".", "_")
        .replace(" ", "") + ".apk"

    override fun createUpdateNavCmd(): UpdateNavCmd = UpdateFullNavCmd()

}
