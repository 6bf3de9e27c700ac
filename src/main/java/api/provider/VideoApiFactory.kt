/*
 * Builds the RemoteService video client for AbstractApiProvider. The suspend createInstance takes
 * the stored custom URL or else the remote settings value, records it in ApiUrlsHolder, and
 * bundles it with the signing secret and platform into a Config. The private overload lets
 * VideosApiBuilder hold the config and interceptors, then builds a 30-second-timeout OkHttp client
 * and a lenient-Gson Retrofit service for VideosApiImpl.
 */
package api.provider

import app.actions.ApiUrlsHolder
import app.config.AppSettings
import app.contracts.CustomApiUrlStore
import app.remote.RemoteService
import app.util2.createUrlBuilder
import com.welteza.app.model.changeVideoApiUrl
import network.storage.HttpDataStorage
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import videos.builder.VideosApiBuilder
import videos.impl.VideosApiImpl
import videos.service.VideosService
import java.util.concurrent.TimeUnit

class VideoApiFactory(
    customApiUrlsStorage: CustomApiUrlStore,
    private val provider: RemoteService.AppInfo,
    private val httpDataStorage: HttpDataStorage,
    defaultInterceptors: ArrayList<Interceptor>,
    private val remoteSettingsGetter: AppSettings,
) : AbstractApiProvider<RemoteService>(customApiUrlsStorage) {

    private val interceptors: List<Interceptor> = defaultInterceptors
    override val id: String = "video_api_id"

    override suspend fun createInstance(): RemoteService {
        val customApiUrl = getCustomApiUrl()
        // There is no hardcoded fallback here: when no custom URL is stored, the apiSettings value
        // is used as it is.
        val apiUrl = customApiUrl ?: remoteSettingsGetter.apiSettings.videoApiUrl
        val apiSign = remoteSettingsGetter.apiSign
        ApiUrlsHolder.setApiUrls(ApiUrlsHolder.getApiUrls().changeVideoApiUrl(apiUrl))
        return createInstance(RemoteService.Config(
            url = apiUrl,
            secret = apiSign.secret,
            platform = apiSign.platform
        ))
    }

    private fun createInstance(config: RemoteService.Config): RemoteService = VideosApiBuilder(
        config = config,
        provider = provider,
        httpDataStorage = httpDataStorage
    ).apply {
        // The name is qualified with the outer class because inside apply the plain name would
        // resolve to the builder's own interceptors list.
        val defaultInterceptors = this@VideoApiFactory.interceptors
        // The defaults are appended after any entries the builder's list already holds, so they
        // run after those entries.
        if (defaultInterceptors.isNotEmpty()) this.interceptors.addAll(defaultInterceptors)
    }.run {
        val retrofitBuilder = createUrlBuilder(this.config.url)
        val gsonBuilder = com.google.gson.GsonBuilder()
        gsonBuilder.setLenient()
        val gson = gsonBuilder.create()
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
        val clientBuilder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        clientBuilder.readTimeout(30L, unit)
        clientBuilder.writeTimeout(30L, unit)
        clientBuilder.connectTimeout(30L, unit)
        // Inside run, interceptors means the builder's list, which now includes the defaults,
        // because the lambda receiver shadows the factory's field.
        for (interceptor in interceptors) {
            clientBuilder.addInterceptor(interceptor)
        }
        retrofitBuilder.client(clientBuilder.build())
        val retrofit = retrofitBuilder.build()
        VideosApiImpl(
            httpDataStorage = httpDataStorage,
            config = this.config,
            provider = provider,
            api = retrofit.create(VideosService::class.java),
        )
    }
}
