/*
 * Loads banners without authorization and maps each raw entry to a Banner, skipping entries that
 * have no id. The request factory is EmptyUnitFunction, so the block gets Unit plus a hash, which
 * is sent with the timeout, base URL, app version and the two flags.
 */
package adminapi.impl

import adminapi.model.Banner
import app.network.api.BannersApi
import appconfig.AppConfig
import network.storage.HttpDataStorage

class BannersApiImpl(
    config: AppConfig.Config,
    callback: AppConfig.ConfigListener,
    provider: AppConfig.ConfigProvider,
    authHandler: AuthHandlerImpl,
    httpDataStorage: HttpDataStorage,
    private val bannersRetrofitApi: BannersApi,
) : BaseApiImpl(config, callback, provider, authHandler, httpDataStorage) {
    /**
     * Both flags are sent as "1" or "0", and a null data list gives an empty result.
     */
    suspend fun getBanners(category: Int, date: Boolean, redirect: Boolean): List<Banner> = makeRequestNotAuth(
        EmptyUnitFunction,
    ) { _: Unit, hash ->
        bannersRetrofitApi.getBanners(
            provider.timeoutMs,
            category,
            baseUrl,
            if (date) "1" else "0",
            hash,
            config.application.version,
            if (redirect) "1" else "0",
            true,
        ).data.orEmpty().mapNotNull { external ->
            val id = external.id ?: return@mapNotNull null
            // A missing sort or time becomes 0, and times are multiplied from seconds to
            // milliseconds, so startsAt 60 gives 60000. A link is kept only for a non-blank URL
            // whose trimmed, lowercased type is external, browser, deeplink or webview. Display
            // names other than line, promo and live are dropped.
            Banner(
                id = id,
                priority = external.sort ?: 0,
                link = external.link?.takeIf { it.isNotBlank() }?.let { url ->
                    Banner.Link(
                        kind = when (external.type?.lowercase()?.trim()) {
                            "external", "browser" -> Banner.Link.Kind.EXTERNAL
                            "deeplink" -> Banner.Link.Kind.DEEP_LINK
                            "webview" -> Banner.Link.Kind.WEB_VIEW
                            else -> return@let null
                        },
                        url = url
                    )
                },
                dateEnds = (external.endsIn ?: 0L) * 1000L,
                dateStarts = (external.startsAt ?: 0L) * 1000L,
                image = external.imagePath,
                blurHash = external.blurHash,
                visible = external.displays.orEmpty().mapNotNull { display ->
                    when (display.name?.lowercase()?.trim()) {
                        "line" -> Banner.Type.LINE
                        "promo" -> Banner.Type.PROMO
                        "live" -> Banner.Type.LIVE
                        else -> null
                    }
                }
            )
        }
    }
}
