package app.user.network

import api.provider.AdminApiProvider
import api.provider.BaseApiProvider
import api.provider.TeamsLogoApiFactory
import api.provider.ClickHouseApiProvider
import api.provider.BestExpressApiProvider
import api.provider.JsCheckerApiFactory
import api.provider.IpInfoApiProvider
import api.provider.LiveChatApiFactory
import api.provider.AppUpdateApiFactory
import api.provider.VideoApiFactory
import app.apiurl.ApiUrlProviderFactory
import app.config.AppSettingsStore
import app.leaderboard.contract.ServiceProvider
import app.storage.ClientInfoStorage
import app.storage.HttpDataStorageImpl
import app.storage.CustomApiUrlStorage
import app.usersession.ChatSource
import app.usersession.LiveChatTokenStorage
import app.usersession.SessionAuthProvider
import app.usersession.UserProfileProvider
import app.usersession.UserSessionInfoProvider
import com.welteza.app.model.DeviceUUIDHolder
import com.welteza.app.model.XVersionsInterceptor
import okhttp3.Interceptor

/**
 * The API scope: one source per API, each built once from the given stores and settings and
 * loaded on first use. Every source gets its own default interceptor list.
 */
class ApiScopeProvider(
    defaultDeviceIdStore: ClientInfoStorage,
    userHeadersStore: HttpDataStorageImpl,
    deviceIdProvider: DeviceUUIDHolder,
    apiUrlProviderFactory: ApiUrlProviderFactory,
    customApiUrlStore: CustomApiUrlStorage,
    appSettingsStore: AppSettingsStore,
    sessionAuthProvider: SessionAuthProvider,
    userProfileProvider: UserProfileProvider,
    sessionInfoProvider: UserSessionInfoProvider,
    remoteConfigSource: LiveChatTokenStorage,
) : ServiceProvider {

    private fun interceptors() = arrayListOf<Interceptor>(XVersionsInterceptor())

    private val mainApi = BaseApiProvider(
        defaultDeviceIdStore, userHeadersStore, apiUrlProviderFactory, interceptors(), appSettingsStore, sessionAuthProvider
    )
    private val adminApi = AdminApiProvider(
        customApiUrlStore, userProfileProvider, userProfileProvider, defaultDeviceIdStore, userHeadersStore,
        deviceIdProvider, interceptors(), appSettingsStore
    )
    private val liveChatApi = LiveChatApiFactory(customApiUrlStore, remoteConfigSource, userHeadersStore, interceptors())
    private val clickHouseApi = ClickHouseApiProvider(customApiUrlStore, userHeadersStore, interceptors(), appSettingsStore)
    private val bestExpressApi =
        BestExpressApiProvider(customApiUrlStore, userHeadersStore, interceptors(), appSettingsStore, sessionInfoProvider)
    private val ipInfoApi = IpInfoApiProvider(customApiUrlStore, userHeadersStore, interceptors())
    private val videoApi =
        VideoApiFactory(customApiUrlStore, sessionInfoProvider, userHeadersStore, interceptors(), appSettingsStore)
    private val appUpdateApi = AppUpdateApiFactory(customApiUrlStore, userHeadersStore, interceptors())
    private val teamsLogoApi = TeamsLogoApiFactory(customApiUrlStore, userHeadersStore, interceptors(), appSettingsStore)
    private val jsCheckerApi = JsCheckerApiFactory(customApiUrlStore, userHeadersStore, interceptors(), appSettingsStore)

    /** Loads every source in turn; the first failure is thrown. */
    override suspend fun initialize() {
        getEntityTypes().forEach { it.load() }
    }

    override fun getNetworkClient() = adminApi
    override fun getCacheStore() = mainApi
    override fun getUpdatesRepository() = liveChatApi
    override fun getLeaguesRepository() = clickHouseApi
    override fun getMatchesRepository() = bestExpressApi
    override fun getBetsRepository() = ipInfoApi
    override fun getResultsRepository() = videoApi
    override fun getStatsRepository() = appUpdateApi
    override fun getSettingsRepository() = teamsLogoApi
    override fun getFavoritesRepository() = jsCheckerApi

    override fun getEntityTypes(): List<ChatSource<*>> = listOf(
        mainApi, adminApi, liveChatApi, clickHouseApi, bestExpressApi, ipInfoApi, videoApi, appUpdateApi, teamsLogoApi, jsCheckerApi
    )

    /** Drops every built instance; each is built again on its next load. */
    override fun clear() {
        getEntityTypes().forEach { it.close() }
    }
}
