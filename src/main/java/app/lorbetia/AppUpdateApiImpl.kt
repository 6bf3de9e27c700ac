package app.lorbetia

import app.lorbetia.api.AppUpdateApi
import app.lorbetia.model.LinkType
import app.lorbetia.model.AppUpdateLink
import app.lorbetia.network.AppUpdateRetrofitApi
import app.util2.toValidUrlOrNull
import network.storage.ApiRequest
import network.storage.HttpDataStorage

class AppUpdateApiImpl(
    httpDataStorage: HttpDataStorage,
    private val appUpdateRetrofitApi: AppUpdateRetrofitApi
) : ApiRequest(httpDataStorage), AppUpdateApi {

    /** Each request names its address in full, so there is no base address. */
    override val url: String = ""

    /**
     * Returns null when homeUrl is not a valid URL.
     */
    override suspend fun getAppUpdateInfo(
        requestKey: String,
        updateChannel: String
    ): AppUpdateLink? = executeRequest {
        val homeConfig = appUpdateRetrofitApi.getAppHomeConfig(requestKey, it)

        homeConfig.homeUrl.toValidUrlOrNull()?.let { homeUrl ->
            val required = homeConfig.lorbetiaLinks?.find {
                // Channels match ignoring case and surrounding whitespace, and the first match
                // wins. With no match, the result still points to homeUrl.
                it.version?.lowercase()?.trim() == updateChannel.lowercase().trim()
            }

            when {
                // No link for this channel: open the home page in the browser
                required == null -> AppUpdateLink(
                    appUpdateType = LinkType.BROWSER,
                    linkToApp = null,
                    version = updateChannel.trim(),
                    whatsNewUrl = homeUrl,
                    versionName = null,
                    versionLatest = null,
                    minimalVersion = null,
                    stableVersion = null,
                    homeUrl = homeUrl
                )

                else -> AppUpdateLink(
                    appUpdateType = when {
                        // Only the "apk" channel yields APK; any other matched channel opens a
                        // browser. Non-integer version codes become null, and a missing or invalid
                        // FAQ URL falls back to homeUrl.
                        updateChannel.trim().lowercase() == "apk" -> LinkType.APK
                        else -> LinkType.BROWSER
                    },
                    linkToApp = required.urlToApplyForUpdate.toValidUrlOrNull(),
                    version = updateChannel.trim(),
                    whatsNewUrl = required.urlFAQ.toValidUrlOrNull() ?: homeUrl,
                    versionName = required.tag,
                    versionLatest = required.latestCode?.toIntOrNull(),
                    minimalVersion = required.meta?.minimalVersionCode?.toIntOrNull(),
                    stableVersion = required.meta?.latestVersionCode?.toIntOrNull(),
                    homeUrl = homeUrl
                )
            }
        }
    }
}
