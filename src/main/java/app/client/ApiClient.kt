/*
 * Builds one AppConfig by creating every service wrapper eagerly at construction, each around a
 * Retrofit-generated API proxy. All wrappers receive the same config, listener, provider and
 * HttpDataStorage, plus one shared AuthHandlerImpl, so any auth state kept there is common to them
 * all. Every proxy but one comes from the main Retrofit instance; the settings API comes from
 * configRetrofit. Kotlin runs property initializers top to bottom, so authHandler must stay
 * declared above the wrappers that receive it, or they would get null.
 */
package app.client

import adminapi.impl.AuthHandlerImpl
import adminapi.impl.AuthorizationApiImpl
import adminapi.impl.BannersApiImpl
import adminapi.impl.BetaTestApiImpl
import adminapi.impl.ConfigApiImpl
import adminapi.impl.EventApiImpl
import adminapi.impl.GifApiImpl
import adminapi.impl.InfoApiImpl
import adminapi.impl.LiveChatApiImpl
import adminapi.impl.MainApiImpl
import adminapi.impl.PromoCodeApiImpl
import adminapi.impl.ReviewApiImpl
import adminapi.impl.SplashScreensApiImpl
import adminapi.impl.SubscriptionApiImpl
import adminapi.impl.TvApiImpl
import adminapi.impl.UserApiImpl
import app.network.api.AuthApi
import app.network.api.BannersApi
import app.network.api.BetaApi
import app.network.api.EventApi
import app.network.api.GifApi
import app.network.api.LiveChatApi
import app.network.api.MainApi
import app.network.api.PushAuthorizationApi
import app.network.api.ReferralApi
import app.network.api.ReviewsApi
import app.network.api.SettingsApi
import app.network.api.SplashScreenApi
import app.network.api.SubscriptionMatchesApi
import app.network.api.TvAuthApi
import app.network.api.UrlApi
import app.network.api.UserApi
import appconfig.AppConfig
import appconfig.AppConfig.Config
import appconfig.AppConfig.ConfigListener
import appconfig.AppConfig.ConfigProvider
import network.storage.HttpDataStorage
import retrofit2.Retrofit

/**
 * The constructor parameters are plain parameters, not properties, so they are read only by the
 * initializers below and are not kept on the instance afterwards.
 */
class ApiClient(
    config: Config,
    retrofit: Retrofit,
    callback: ConfigListener,
    provider: ConfigProvider,
    configRetrofit: Retrofit,
    httpDataStorage: HttpDataStorage
) : AppConfig {
    /**
     * Built from the main Retrofit's AuthApi proxy. Unlike the wrappers, it does not receive
     * HttpDataStorage, and it is not exposed through AppConfig.
     */
    private val authHandler: AuthHandlerImpl = AuthHandlerImpl(
        config,
        callback,
        provider,
        retrofit.create(AuthApi::class.java)
    )

    /**
     * Read once from config when the client is built and never re-read afterwards.
     */
    override val url: String = config.url

    /**
     * Each override pairs an AppConfig member with a wrapper class and a Retrofit interface whose
     * names differ from the property name; here scheduler wraps TvAuthApi in TvApiImpl. When
     * tracing a call, follow the declared type rather than the property name.
     */
    override val scheduler: TvApiImpl = TvApiImpl(
        config,
        callback,
        provider,
        authHandler,
        httpDataStorage,
        retrofit.create(TvAuthApi::class.java)
    )

    override val platformInfo: GifApiImpl = GifApiImpl(
        config,
        callback,
        provider,
        authHandler,
        httpDataStorage,
        retrofit.create(GifApi::class.java)
    )

    override val network: InfoApiImpl = InfoApiImpl(
        config,
        callback,
        provider,
        authHandler,
        httpDataStorage,
        retrofit.create(UrlApi::class.java)
    )

    override val tracker: MainApiImpl = MainApiImpl(
        config,
        callback,
        provider,
        authHandler,
        httpDataStorage,
        retrofit.create(MainApi::class.java)
    )

    override val storage: UserApiImpl = UserApiImpl(
        config,
        callback,
        provider,
        authHandler,
        httpDataStorage,
        retrofit.create(UserApi::class.java)
    )

    override val settings: EventApiImpl = EventApiImpl(
        config,
        callback,
        provider,
        authHandler,
        httpDataStorage,
        retrofit.create(EventApi::class.java)
    )

    override val cache: ReviewApiImpl = ReviewApiImpl(
        config,
        callback,
        provider,
        authHandler,
        httpDataStorage,
        retrofit.create(ReviewsApi::class.java)
    )

    /**
     * This is the only proxy created from configRetrofit, so SettingsApi requests use that
     * instance's base URL, client and converters rather than the main Retrofit's.
     */
    override val userInfo: ConfigApiImpl = ConfigApiImpl(
        config,
        callback,
        provider,
        authHandler,
        httpDataStorage,
        configRetrofit.create(SettingsApi::class.java)
    )

    override val sessionInfo: AuthorizationApiImpl = AuthorizationApiImpl(
        config,
        callback,
        provider,
        authHandler,
        httpDataStorage,
        retrofit.create(PushAuthorizationApi::class.java)
    )

    override val preferences: BannersApiImpl = BannersApiImpl(
        config,
        callback,
        provider,
        authHandler,
        httpDataStorage,
        retrofit.create(BannersApi::class.java)
    )

    override val auth: BetaTestApiImpl = BetaTestApiImpl(
        config,
        callback,
        provider,
        authHandler,
        httpDataStorage,
        retrofit.create(BetaApi::class.java)
    )

    override val adsConfig: LiveChatApiImpl = LiveChatApiImpl(
        config,
        callback,
        provider,
        authHandler,
        httpDataStorage,
        retrofit.create(LiveChatApi::class.java)
    )

    override val logger: PromoCodeApiImpl = PromoCodeApiImpl(
        config,
        callback,
        provider,
        authHandler,
        httpDataStorage,
        retrofit.create(ReferralApi::class.java)
    )

    override val subscription: SubscriptionApiImpl = SubscriptionApiImpl(
        config,
        callback,
        provider,
        authHandler,
        httpDataStorage,
        retrofit.create(SubscriptionMatchesApi::class.java)
    )

    override val analytics: SplashScreensApiImpl = SplashScreensApiImpl(
        config,
        callback,
        provider,
        authHandler,
        httpDataStorage,
        retrofit.create(SplashScreenApi::class.java)
    )
}
