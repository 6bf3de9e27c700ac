package api.provider

import app.actions.ApiUrlsHolder
import app.config.AppSettings
import app.contracts.CustomApiUrlStore
import app.dateresults.DateResultsApi
import app.usersession.UserSessionInfoProvider
import com.welteza.app.model.changeBestExpressApiUrl
import network.storage.HttpDataStorage
import okhttp3.Interceptor

class BestExpressApiProvider(
    customApiUrlsStorage: CustomApiUrlStore,
    private val httpDataStorage: HttpDataStorage,
    defaultInterceptors: ArrayList<Interceptor>,
    private val remoteSettingsGetter: AppSettings,
    val internalVideosApiProvider: UserSessionInfoProvider,
) : AbstractApiProvider<DateResultsApi>(customApiUrlsStorage) {

    override val id: String = "best_express_api_id"

    private val interceptors = defaultInterceptors

    /**
     * The adapter keeps a reference to this provider, so it reads internalVideosApiProvider at
     * each access.
     */
    private val provider = ApiConfigAdapter(this)

    /**
     * A stored custom URL takes precedence over the remote setting. The chosen URL reaches the
     * shared holder before creation, even if creation then fails.
     */
    override suspend fun createInstance(): DateResultsApi {
        val customBestExpressApiUrl = getCustomApiUrl()
        val bestExpressApiUrl =
            customBestExpressApiUrl ?: remoteSettingsGetter.infoFlow.value.additionalInfoSettings.dalvaZaSettings.apiUrl

        ApiUrlsHolder.setApiUrls(ApiUrlsHolder.getApiUrls().changeBestExpressApiUrl(bestExpressApiUrl))

        return DateResultsApi.create(
            DateResultsApi.Config(
                apiUrl = bestExpressApiUrl,
            ),
            provider,
            httpDataStorage,
            interceptors
        )
    }
}
