/*
 * Builds the LiveChatCustomerApi client when AbstractApiProvider asks for it. The suspend
 * createInstance picks the base URL, records it in ApiUrlsHolder, and passes a Config to the
 * private overload. That overload builds an OkHttp client with interceptors and 120-second
 * timeouts, then a Retrofit service with lenient Gson, and wraps both in LivechatApiImpl.
 */
package api.provider

import app.actions.ApiUrlsHolder
import app.config3.LiveChatCustomerApi
import app.contracts.CustomApiUrlStore
import app.http.LoggingInterceptor
import app.livechat.LivechatApiImpl
import app.network.AuthInterceptor
import app.util2.createUrlBuilder
import com.welteza.app.model.changeLiveChatApiUrl
import livechat.retrofit.LivechatRetrofitApi
import network.storage.HttpDataStorage
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class LiveChatApiFactory(
    customApiUrlsStorage: CustomApiUrlStore,
    private val provider: LiveChatCustomerApi.Labeled,
    private val httpDataStorage: HttpDataStorage,
    defaultInterceptors: ArrayList<Interceptor>,
) : AbstractApiProvider<LiveChatCustomerApi>(customApiUrlsStorage) {

    private val interceptors: List<Interceptor> = defaultInterceptors
    override val id: String = "live_chat_api_id"

    override suspend fun createInstance(): LiveChatCustomerApi {
        // A stored custom URL takes priority, and when getCustomApiUrl returns null the built-in
        // default base URL is used instead.
        val customApiUrl = getCustomApiUrl() ?: "https://api.livechatinc.com/"
        // The shared ApiUrlsHolder is updated before the client is built, so the holder keeps the
        // chosen URL even if construction below throws.
        ApiUrlsHolder.setApiUrls(ApiUrlsHolder.getApiUrls().changeLiveChatApiUrl(customApiUrl))
        return createInstance(LiveChatCustomerApi.Config(customApiUrl))
    }

    private fun createInstance(config: LiveChatCustomerApi.Config): LiveChatCustomerApi {
        // OkHttp runs application interceptors in the order they are added: AuthInterceptor first,
        // then logging, then the injected defaults, so the logger sees the request as
        // AuthInterceptor passes it on.
        val allInterceptors = arrayListOf<Interceptor>(
            AuthInterceptor(provider),
            LoggingInterceptor(false, httpDataStorage)
        )
        if (interceptors.isNotEmpty()) allInterceptors.addAll(interceptors)
        val clientBuilder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        clientBuilder.readTimeout(120L, unit)
        clientBuilder.writeTimeout(120L, unit)
        clientBuilder.connectTimeout(120L, unit)
        for (interceptor in allInterceptors) {
            clientBuilder.addInterceptor(interceptor)
        }
        val client = clientBuilder.build()
        val retrofitBuilder = createUrlBuilder(config.url)
        val gsonBuilder = com.google.gson.GsonBuilder()
        gsonBuilder.setLenient()
        val gson = gsonBuilder.create()
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
        retrofitBuilder.client(client)
        val api = retrofitBuilder.build().create(LivechatRetrofitApi::class.java)
        return LivechatApiImpl(
            config,
            httpDataStorage,
            provider,
            api
        )
    }
}
