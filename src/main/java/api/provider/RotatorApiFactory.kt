/*
 * Builds the RotatorApi client for AbstractApiProvider, which tells it apart by id. The suspend
 * createInstance passes a default RotatorConfig to the private overload. That overload builds a
 * Retrofit service over a fixed base URL with lenient Gson and an OkHttp client with 20-second
 * read, write and connect timeouts, then wraps the service in RotatorApiImpl.
 */
package api.provider

import app.http.LoggingInterceptor
import app.storage.CustomApiUrlStorage
import app.storage.HttpDataStorageImpl
import app.util2.createUrlBuilder
import network.storage.HttpDataStorage
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import rotator.RotatorApiImpl
import rotator.api.RotatorApi
import rotator.retrofit.RotatorRetrofitApi
import java.util.concurrent.TimeUnit

class RotatorApiFactory(
    customApiUrlsStorage: CustomApiUrlStorage,
    httpDataStorage: HttpDataStorageImpl,
    defaultInterceptors: ArrayList<Interceptor>,
) : AbstractApiProvider<RotatorApi>(customApiUrlsStorage) {

    /**
     * The field is typed as the HttpDataStorage interface, and this one instance goes to both the
     * logging interceptor and RotatorApiImpl.
     */
    private val httpDataStorage: HttpDataStorage = httpDataStorage
    private val interceptors: List<Interceptor> = defaultInterceptors
    override val id: String = "rotator_api_id"

    override suspend fun createInstance(): RotatorApi {
        // Unlike the LiveChat and video factories, this path reads no custom URL from storage and
        // leaves ApiUrlsHolder unchanged.
        return createInstance(RotatorApi.RotatorConfig())
    }

    private fun createInstance(config: RotatorApi.RotatorConfig): RotatorApi {
        // Logging always comes first in the chain, and the injected defaults follow in list order.
        val allInterceptors = arrayListOf<Interceptor>(
            LoggingInterceptor(false, httpDataStorage)
        )
        if (interceptors.isNotEmpty()) allInterceptors.addAll(interceptors)
        val retrofitBuilder = createUrlBuilder("https://google.com/")
        val gsonBuilder = com.google.gson.GsonBuilder()
        gsonBuilder.setLenient()
        val gson = gsonBuilder.create()
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
        val clientBuilder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        clientBuilder.readTimeout(20L, unit)
        clientBuilder.writeTimeout(20L, unit)
        clientBuilder.connectTimeout(20L, unit)
        for (interceptor in allInterceptors) {
            clientBuilder.addInterceptor(interceptor)
        }
        retrofitBuilder.client(clientBuilder.build())
        val api = retrofitBuilder.build().create(RotatorRetrofitApi::class.java)
        return RotatorApiImpl(
            httpDataStorage = httpDataStorage,
            config = config,
            rotatorRetrofitApi = api
        )
    }
}
