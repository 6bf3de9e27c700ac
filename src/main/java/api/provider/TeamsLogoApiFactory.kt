package api.provider

import app.actions.ApiUrlsHolder
import app.config.AppSettings
import app.contracts.CustomApiUrlStore
import app.http.LoggingInterceptor
import app.brarerex.impl.TeamsLogoApiImpl
import app.util2.createUrlBuilder
import com.welteza.app.model.changeTeamsLogoApiUrl
import com.welteza.app.remote.model.InfoSettings
import network.storage.HttpDataStorage
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import app.brarerex.api.TeamsLogoApi
import app.brarerex.retrofit.RetrofitApi
import java.util.concurrent.TimeUnit

class TeamsLogoApiFactory(
    customApiUrlsStorage: CustomApiUrlStore,
    private val httpDataStorage: HttpDataStorage,
    defaultInterceptors: ArrayList<Interceptor>,
    private val remoteSettingsGetter: AppSettings,
) : AbstractApiProvider<TeamsLogoApi>(customApiUrlsStorage) {

    private val interceptors: List<Interceptor> = defaultInterceptors
    override val id: String = "teams_logo_api_id"

    override suspend fun createInstance(): TeamsLogoApi {
        val customApiUrl = getCustomApiUrl()
        // infoFlow is read only when no custom URL is set. The cast throws if the current value is
        // not an InfoSettings, and this call then fails.
        val teamsLogoApiUrl = customApiUrl ?: (remoteSettingsGetter.infoFlow.value as InfoSettings).teamsLogoSettings.apiUrl
        // The resolved URL is recorded in ApiUrlsHolder before the client is built.
        ApiUrlsHolder.setApiUrls(ApiUrlsHolder.getApiUrls().changeTeamsLogoApiUrl(teamsLogoApiUrl))
        return createInstance(teamsLogoApiUrl)
    }

    private fun createInstance(url: String): TeamsLogoApi {
        val allInterceptors = arrayListOf<Interceptor>(
            LoggingInterceptor(false, httpDataStorage)
        )
        // Logging is placed ahead of the default interceptors, and this list order becomes the
        // call order.
        if (interceptors.isNotEmpty()) allInterceptors.addAll(interceptors)
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        // Read, write and connect each time out after 12 seconds.
        val clientBuilder = builder.readTimeout(12L, unit).writeTimeout(12L, unit).connectTimeout(12L, unit)
        for (interceptor in allInterceptors) {
            clientBuilder.addInterceptor(interceptor)
        }
        // The resolved URL becomes the Retrofit base URL unchanged, so it has to be a valid base
        // for createUrlBuilder.
        val retrofitBuilder = createUrlBuilder(url)
        val gsonBuilder = com.google.gson.GsonBuilder()
        gsonBuilder.setLenient()
        val gson = gsonBuilder.create()
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
        retrofitBuilder.client(clientBuilder.build())
        val api = retrofitBuilder.build().create(RetrofitApi::class.java)
        return TeamsLogoApiImpl(
            httpDataStorage = httpDataStorage,
            retrofitApi = api,
            url = url
        )
    }
}
