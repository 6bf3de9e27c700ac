package api.provider

import app.contracts.CustomApiUrlStore
import app.http.LoggingInterceptor
import app.lorbetia.AppUpdateApiImpl
import app.util2.createUrlBuilder
import network.storage.HttpDataStorage
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import app.lorbetia.api.AppUpdateApi
import app.lorbetia.network.AppUpdateRetrofitApi
import java.util.concurrent.TimeUnit

class AppUpdateApiFactory(
    customApiUrlsStorage: CustomApiUrlStore,
    private val httpDataStorage: HttpDataStorage,
    defaultInterceptors: ArrayList<Interceptor>,
) : AbstractApiProvider<AppUpdateApi>(customApiUrlsStorage) {

    private val interceptors: List<Interceptor> = defaultInterceptors
    override val id: String = "lorbetia_api_id"

    override suspend fun createInstance(): AppUpdateApi {
        // The config is built from a fixed 0. Neither the custom URL store nor ApiUrlsHolder is
        // used here.
        return createInstance(AppUpdateApi.Config(0))
    }

    private fun createInstance(config: AppUpdateApi.Config): AppUpdateApi {
        val allInterceptors = arrayListOf<Interceptor>(
            LoggingInterceptor(false, httpDataStorage)
        )
        // Logging runs before any default interceptor, because interceptors run in the order they
        // are added.
        if (interceptors.isNotEmpty()) allInterceptors.addAll(interceptors)
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        // Read, write and connect each time out after 12 seconds.
        val clientBuilder = builder.readTimeout(12L, unit).writeTimeout(12L, unit).connectTimeout(12L, unit)
        for (interceptor in allInterceptors) {
            clientBuilder.addInterceptor(interceptor)
        }
        // The base URL is fixed, so a custom URL for this id has no effect on it.
        val retrofitBuilder = createUrlBuilder("https://google.com/")
        val gsonBuilder = com.google.gson.GsonBuilder()
        gsonBuilder.setLenient()
        val gson = gsonBuilder.create()
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
        retrofitBuilder.client(clientBuilder.build())
        val api = retrofitBuilder.build().create(AppUpdateRetrofitApi::class.java)
        return AppUpdateApiImpl(
            httpDataStorage = httpDataStorage,
            appUpdateRetrofitApi = api
        )
    }
}
