package api.provider

import app.actions.ApiUrlsHolder
import app.config.AppSettings
import app.contracts.CustomApiUrlStore
import app.http.LoggingInterceptor
import app.brarerex.impl.BrareRexApiImpl
import app.util2.createUrlBuilder
import com.welteza.app.model.changeBrareRexApiUrl
import com.welteza.app.remote.model.InfoSettings
import network.storage.HttpDataStorage
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import app.brarerex.api.BrareRexApi
import app.brarerex.retrofit.RetrofitApi as BrareRexRetrofitApi
import java.util.concurrent.TimeUnit

class BrareRexApiFactory(
    customApiUrlsStorage: CustomApiUrlStore,
    private val httpDataStorage: HttpDataStorage,
    defaultInterceptors: ArrayList<Interceptor>,
    private val remoteSettingsGetter: AppSettings,
) : AbstractApiProvider<BrareRexApi>(customApiUrlsStorage) {

    private val interceptors: List<Interceptor> = defaultInterceptors
    override val id: String = "teams_logo_api_id"

    override suspend fun createInstance(): BrareRexApi {
        val customApiUrl = getCustomApiUrl()
        // infoFlow is read only when no custom URL is set. The cast throws if the current value is
        // not an InfoSettings, and this call then fails.
        val brareRexApiUrl = customApiUrl ?: (remoteSettingsGetter.infoFlow.value as InfoSettings).brareRexSettings.apiUrl
        // The resolved URL is recorded in ApiUrlsHolder before the client is built.
        ApiUrlsHolder.setApiUrls(ApiUrlsHolder.getApiUrls().changeBrareRexApiUrl(brareRexApiUrl))
        return createInstance(brareRexApiUrl)
    }

    private fun createInstance(url: String): BrareRexApi {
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
        val api = retrofitBuilder.build().create(BrareRexRetrofitApi::class.java)
        return BrareRexApiImpl(
            httpDataStorage = httpDataStorage,
            retrofitApi = api,
            url = url
        )
    }
}
