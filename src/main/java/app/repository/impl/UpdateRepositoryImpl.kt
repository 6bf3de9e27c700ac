/*
 * Decides which update settings the app uses, keeps them in a state flow and persists them. The
 * flow starts with the stored settings, or with V1 settings built from the remote defaults.
 * resolveUpdateSettings picks V2 only when the V2 condition passes and a URL exists for the
 * current language. In that case it fetches update info for the stored channel and maps it,
 * falling back to fixed V2 settings when the fetch fails or the data is incomplete. Otherwise it
 * copies the V1 fields. The result is published to the flow first and then saved.
 */
package app.repository.impl

import app.actions.AcCheckParamsProvider
import app.config2.RemoteSettingsDefaults
import app.storage.ChannelStorage
import app.contracts.LanguageStorage
import app.contracts.UpdateSettingsStorage
import app.domain.auth.UpdateRepository
import app.leaderboard.contract.ServiceProvider
import app.lorbetia.model.LinkType
import app.lorbetia.model.AppUpdateLink
import com.welteza.app.model.UpdateDescriptionUrls
import com.welteza.app.model.getNonNullLanguageText
import com.welteza.app.model.toUpdateChannel
import com.welteza.app.remote.model.UpdateSettings
import com.welteza.app.remote.model.VersionSettingsV1
import com.welteza.app.remote.model.VersionSettingsV2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class UpdateRepositoryImpl(
    private val apiScope: ServiceProvider,
    private val channelStorage: ChannelStorage,
    private val languageSettings: LanguageStorage,
    private val acCheckParamsProvider: AcCheckParamsProvider,
    private val updateSettingsStorage: UpdateSettingsStorage,
) : UpdateRepository {

    /**
     * The initial value is read at construction, so observers see the last saved settings before
     * any resolve runs.
     */
    private val settingsState = MutableStateFlow(
        value = updateSettingsStorage.loadUpdateSettings() ?: toUpdateSettingsV1(
            versionSettingsV1 = RemoteSettingsDefaults.versionSettingsV1
        )
    )
    /**
     * Exposes the state read-only, so only resolveUpdateSettings changes it.
     */
    override val settingsFlow = settingsState.asStateFlow()

    override suspend fun resolveUpdateSettings(
        versionSettingsV1: VersionSettingsV1,
        versionSettingsV2: VersionSettingsV2,
    ): UpdateSettings {
        val selectedUrl = versionSettingsV2.urlLangMap.getNonNullLanguageText(languageSettings.language)

        // The condition is checked first, so the check params are built even when no URL exists
        // for the language. A null URL always leads to V1.
        val newSettings = if (versionSettingsV2.condition.check(acCheckParamsProvider.buildCheckParams()) && selectedUrl != null) {
            getUpdateSettingsV2(url = selectedUrl)
        } else {
            toUpdateSettingsV1(versionSettingsV1 = versionSettingsV1)
        }

        // The flow is updated before the save, so observers get the new settings even if saving
        // fails.
        settingsState.value = newSettings
        updateSettingsStorage.saveUpdateSettings(updateSettings = newSettings)
        return newSettings
    }

    private suspend fun getUpdateSettingsV2(url: String): UpdateSettings.V2 {
        // The same channel goes into the request and into the resulting settings, including the
        // fallback ones.
        val versionInfoChannel = channelStorage.getToken().toUpdateChannel()

        // Any exception from the request or the mapping yields fallback V2 settings with no site
        // URL.
        return runCatching {
            val response = apiScope.getStatsRepository().load().getAppUpdateInfo(requestKey = url, updateChannel = versionInfoChannel)
            toUpdateSettingsV2(versionInfo = response, channel = versionInfoChannel)
        }.getOrElse {
            buildV2Settings(siteUrl = null, channel = versionInfoChannel)
        }
    }

    companion object {
        /**
         * This is a field-by-field copy with no changes. It is used for the defaults at
         * construction and when V2 is not chosen.
         */
        private fun toUpdateSettingsV1(versionSettingsV1: VersionSettingsV1): UpdateSettings.V1 {
            return with(versionSettingsV1) {
                UpdateSettings.V1(
                    siteUrl = siteUrl,
                    latestApkSize = latestApkSize,
                    postUrlLangMap = postUrlLangMap,
                    postsUrlLangMap = postsUrlLangMap,
                    updateDescription = updateDescription,
                    latestAppVersionDate = latestAppVersionDate,
                    downloadBy = downloadBy,
                    downloadLink = downloadLink,
                    latestAppVersionCode = latestAppVersionCode,
                    latestAppVersionName = latestAppVersionName,
                    minimalAppVersionCode = minimalAppVersionCode,
                    recommendedAppVersionCode = recommendedAppVersionCode,
                )
            }
        }

        /**
         * Missing info gives the fallback with no site URL. A missing download link or latest
         * version code gives the fallback that keeps homeUrl. For example, info with homeUrl "h"
         * and no linkToApp yields both description URLs set to "h" and a browser download.
         */
        private fun toUpdateSettingsV2(versionInfo: AppUpdateLink?, channel: String): UpdateSettings.V2 {

            if (versionInfo == null) return buildV2Settings(siteUrl = null, channel = channel)

            val siteUrl = versionInfo.homeUrl

            val downloadLink = versionInfo.linkToApp
            if (downloadLink == null) return buildV2Settings(siteUrl = siteUrl, channel = channel)

            val latestVersionCode = versionInfo.versionLatest
            if (latestVersionCode == null) return buildV2Settings(siteUrl = siteUrl, channel = channel)

            // A missing name, minimal code or stable code is filled with the same constants that
            // buildV2Settings uses.
            val latestVersionName = versionInfo.versionName ?: "107.1"

            val minimalVersionCode = versionInfo.minimalVersion ?: 769

            val recommendedVersionCode = versionInfo.stableVersion ?: 769

            // The what's-new URL describes this update, and homeUrl serves as the link to all
            // updates.
            val updateDescriptionUrls = UpdateDescriptionUrls(updateDescriptionUrl = versionInfo.whatsNewUrl, allUpdatesDescriptionUrl = siteUrl)

            // Only LinkType.APK selects an APK download; any other value, including null, means
            // the browser.
            val downloadBy = when (versionInfo.appUpdateType) {
                LinkType.APK -> UpdateSettings.DownloadBy.APK
                else -> UpdateSettings.DownloadBy.BROWSER
            }

            return UpdateSettings.V2(
                updateChannel = channel,
                updateDescriptionUrls = updateDescriptionUrls,
                downloadBy = downloadBy,
                downloadLink = downloadLink,
                latestAppVersionCode = latestVersionCode,
                latestAppVersionName = latestVersionName,
                minimalAppVersionCode = minimalVersionCode,
                recommendedAppVersionCode = recommendedVersionCode,
            )
        }

        // Fallback settings used when no usable version info is available.
        private fun buildV2Settings(siteUrl: String?, channel: String): UpdateSettings.V2 {
            // Both description URLs take the given siteUrl, which may be null. The download always
            // goes through the browser to a fixed link, and latest, minimal and recommended share
            // one constant version code.
            return UpdateSettings.V2(
                updateChannel = channel,
                updateDescriptionUrls = UpdateDescriptionUrls(
                    updateDescriptionUrl = siteUrl,
                    allUpdatesDescriptionUrl = siteUrl,
                ),
                downloadBy = UpdateSettings.DownloadBy.BROWSER,
                downloadLink = "https://google.com/",
                latestAppVersionCode = 769,
                latestAppVersionName = "107.1",
                minimalAppVersionCode = 769,
                recommendedAppVersionCode = 769,
            )
        }

    }
}
