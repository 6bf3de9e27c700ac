package api.provider

import app.actions.ApiUrlsHolder
import app.check.CheckApi
import app.config.AppSettings
import app.contracts.CustomApiUrlStore
import app.garriro.EmptyJsChecker
import app.garriro.JsCheckerApiImpl
import app.util2.createUrlBuilder
import com.welteza.app.model.changeJsCheckerApiUrl
import app.garriro.JsCheckerApi
import garriro.builder.JsCheckerApiBuilder
import network.storage.HttpDataStorage
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Builds the JS checker client. A URL from the custom URL store takes priority over the one in the
 * remote JS checker settings.
 */
class JsCheckerApiFactory(
    customApiUrlsStorage: CustomApiUrlStore,
    private val httpDataStorage: HttpDataStorage,
    defaultInterceptors: ArrayList<Interceptor>,
    private val remoteSettingsGetter: AppSettings,
) : AbstractApiProvider<JsCheckerApi>(customApiUrlsStorage) {

    private val interceptors: List<Interceptor> = defaultInterceptors
    override val id: String = "js_checker_api_id"

    override suspend fun createInstance(): JsCheckerApi {
        val customApiUrl = getCustomApiUrl()
        val apiUrl = customApiUrl ?: remoteSettingsGetter.garriRoSettings.url
        // The chosen URL is recorded in ApiUrlsHolder before the client is built, even when it is
        // null or blank.
        ApiUrlsHolder.setApiUrls(ApiUrlsHolder.getApiUrls().changeJsCheckerApiUrl(apiUrl))
        // A null or blank URL gives a null config, so the factory returns EmptyJsChecker and
        // builds no network client.
        return createInstance(if (apiUrl.isNullOrBlank()) null else JsCheckerApi.Config(url = apiUrl))
    }

    private fun createInstance(config: JsCheckerApi.Config?): JsCheckerApi = JsCheckerApiBuilder(
        config = config,
        httpDataStorage = httpDataStorage
    ).apply {
        val defaultInterceptors = this@JsCheckerApiFactory.interceptors
        // The default interceptors are appended to the builder's own list. The loop below installs
        // that whole list in the same order.
        if (defaultInterceptors.isNotEmpty()) this.interceptors.addAll(defaultInterceptors)
    }.run {
        val builderConfig = this.config
        if (builderConfig == null) {
            EmptyJsChecker
        } else {
            val retrofitBuilder = createUrlBuilder(builderConfig.url)
            val gsonBuilder = com.google.gson.GsonBuilder()
            gsonBuilder.setLenient()
            val gson = gsonBuilder.create()
            retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
            val clientBuilder = OkHttpClient.Builder()
            val unit = TimeUnit.SECONDS
            // Read, write and connect each time out after 15 seconds.
            clientBuilder.readTimeout(15L, unit)
            clientBuilder.writeTimeout(15L, unit)
            clientBuilder.connectTimeout(15L, unit)
            for (interceptor in interceptors) {
                clientBuilder.addInterceptor(interceptor)
            }
            retrofitBuilder.client(clientBuilder.build())
            val api = retrofitBuilder.build().create(CheckApi::class.java)
            JsCheckerApiImpl(
                config = builderConfig,
                httpDataStorage = httpDataStorage,
                jsCheckerRetrofitApi = api
            )
        }
    }
}
