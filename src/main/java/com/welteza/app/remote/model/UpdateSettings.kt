/*
 * Holds the server's update settings in two serializable shapes, V1 and V2, which share version
 * thresholds, a download method and a link. The updateType getter compares a fixed running version
 * code with the minimal, recommended and latest codes to pick an update urgency. Each variant
 * folds that urgency into its technicalInfo text.
 */
package com.welteza.app.remote.model

import com.welteza.app.model.UpdateDescription
import com.welteza.app.model.UpdateDescriptionUrls
import com.welteza.app.model.UpdateType
import kotlinx.serialization.Serializable

@Serializable
sealed class UpdateSettings {

    abstract val downloadBy: DownloadBy
    abstract val downloadLink: String
    abstract val latestAppVersionCode: Int
    abstract val latestAppVersionName: String
    abstract val minimalAppVersionCode: Int
    abstract val recommendedAppVersionCode: Int
    abstract val technicalInfo: String

    val updateType: UpdateType
        get() {
            // Version code of the running build
            val appVersionCode = 769

            // Thresholds are checked from strictest to loosest, so the first match wins: with
            // minimal 700, recommended 800 and latest 900, the version code 769 passes the first
            // test and gives RECOMMENDED; equal to latest gives LATEST.
            return when {
                appVersionCode < minimalAppVersionCode -> UpdateType.FORCE
                appVersionCode < recommendedAppVersionCode -> UpdateType.RECOMMENDED
                appVersionCode < latestAppVersionCode -> UpdateType.SILENT
                else -> UpdateType.LATEST
            }
        }

    /**
     * The name depends only on latestAppVersionCode, so settings with the same latest code produce
     * the same file name.
     */
    fun createApkFileName(): String = "OlimpBet_$latestAppVersionCode.apk"

    @Serializable
    data class V1(
        val siteUrl: String,
        val latestApkSize: String,
        val postUrlLangMap: Map<String, String>?,
        val postsUrlLangMap: Map<String, String>?,
        val updateDescription: UpdateDescription,
        val latestAppVersionDate: Long?,

        override val downloadBy: DownloadBy,
        override val downloadLink: String,
        override val latestAppVersionCode: Int,
        override val latestAppVersionName: String,
        override val minimalAppVersionCode: Int,
        override val recommendedAppVersionCode: Int
    ) : UpdateSettings() {

        /**
         * Built once at construction from the constructor values; the "Current" figure is a
         * literal that must match the getter's constant.
         */
        override val technicalInfo: String = """
            V1 ($updateType)
            Minimal: $minimalAppVersionCode
            Recommended: $recommendedAppVersionCode
            Latest: $latestAppVersionCode
            Current: 769
        """.trimIndent()
    }

    @Serializable
    data class V2(
        val updateChannel: String,
        val updateDescriptionUrls: UpdateDescriptionUrls,

        override val downloadBy: DownloadBy,
        override val downloadLink: String,
        override val latestAppVersionCode: Int,
        override val latestAppVersionName: String,
        override val minimalAppVersionCode: Int,
        override val recommendedAppVersionCode: Int
    ) : UpdateSettings() {

        override val technicalInfo: String = """
            V2 ($updateType, $updateChannel)
            Minimal: $minimalAppVersionCode
            Recommended: $recommendedAppVersionCode
            Latest: $latestAppVersionCode
            Current: 769
        """.trimIndent()
    }

    enum class DownloadBy {

        APK, BROWSER;
    }
}
