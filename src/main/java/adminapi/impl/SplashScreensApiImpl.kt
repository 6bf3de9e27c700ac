/*
 * Loads splash screen definitions through the unauthenticated request path and converts the raw
 * entries into SplashScreen values. The request builder produces nothing; the call uses the
 * provider timeout, baseUrl, the token and the app version. Invalid entries are dropped one by
 * one, so a bad entry never fails the whole list.
 */
package adminapi.impl

import adminapi.model.SplashScreen
import app.network.api.SplashScreenApi
import appconfig.AppConfig
import network.storage.HttpDataStorage

class SplashScreensApiImpl(
    config: AppConfig.Config,
    callback: AppConfig.ConfigListener,
    provider: AppConfig.ConfigProvider,
    auth: AuthHandlerImpl,
    storage: HttpDataStorage,
    private val splashScreensApi: SplashScreenApi
) : BaseApiImpl(config, callback, provider, auth, storage) {

    suspend fun getSplashScreens(): List<SplashScreen> {
        return makeRequestNotAuth(
            { },
        ) { data, authToken ->
            val resp = splashScreensApi.getSplashScreens(
                provider.timeoutMs,
                baseUrl,
                authToken,
                config.application.version
            )
            return@makeRequestNotAuth resp.data
                ?.mapNotNull {
                    val id = it.id?.takeIf { it.isNotBlank() }
                    val url = it.imagePath?.takeIf { it.isNotBlank() }
                    // Times arrive in seconds and are scaled to milliseconds, so 120 becomes
                    // 120000; a missing or non-numeric start becomes 0.
                    val endTime = it.endsIn?.toLongOrNull()?.times(1000L)
                    val startTime = it.startsAt?.toLongOrNull()?.times(1000L) ?: 0L
                    // A missing, non-numeric, zero or negative count falls back to 3.
                    val maxShow = it.maxShownCount?.toIntOrNull()?.takeIf { it > 0 } ?: 3

                    if (id == null || url == null || endTime == null)
                        return@mapNotNull null

                    // unknown image extensions fall back to png
                    val extension = url.substringAfterLast('.', "png").let {
                        // An url without a dot yields png, as does "a.webp"; "a.JPG" passes the
                        // lowercase check and keeps its upper case.
                        if ((it.lowercase().trim() in setOf("jpg", "png", "jpeg"))) it else "png"
                    }

                    SplashScreen(id, url, endTime, startTime, extension, maxShow)
                } ?: emptyList()
        }
    }

}
