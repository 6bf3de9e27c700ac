/*
 * Defines an Endpoint that accepts config-update events through submit. Its factory builds an
 * OkHttp client and a Retrofit instance from a Config holding the url and timeout. It returns a
 * ClickHouseApiImpl wired to the ProviderApi service.
 */
package remoteconfig

import app.events.request.EventsRequest
import app.http.LoggingInterceptor
import app.provider.ProviderApi
import app.util2.createUrlBuilder
import clickhouse.ClickHouseApiImpl
import com.google.gson.GsonBuilder
import network.storage.HttpDataStorage
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import java.io.Serializable
import network.storage.Endpoint

interface RemoteConfigRepository : Endpoint {
    /**
     * Получение события об обновлении конфига
     *
     * @param update обновление конфига
     */
    suspend fun submit(update: EventsRequest)

    /**
     * Конфиг с адресом и таймаутом
     */
    data class Config(val url: String, val timeoutMs: Long) : Serializable

    companion object {
        /** The config's timeout for read, write and connect; logging runs first, then the given interceptors. */
        fun create(config: Config, httpDataStorage: HttpDataStorage, interceptors: List<Interceptor>): RemoteConfigRepository {
            // The same timeoutMs sets all three timeouts, so 5000 gives five seconds each. In
            // OkHttp, zero means no timeout.
            val clientBuilder = OkHttpClient.Builder()
                .readTimeout(config.timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(config.timeoutMs, TimeUnit.MILLISECONDS)
                .connectTimeout(config.timeoutMs, TimeUnit.MILLISECONDS)
                .addInterceptor(LoggingInterceptor(false, httpDataStorage))
            // Interceptors are added in list order, so an empty list leaves only logging and a
            // duplicate entry runs twice.
            interceptors.forEach { clientBuilder.addInterceptor(it) }
            // Lenient Gson accepts loosely formed JSON that strict parsing would reject.
            val retrofit = createUrlBuilder(config.url)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .client(clientBuilder.build())
                .build()
            // The same config and storage are passed on to the implementation, which must itself
            // implement RemoteConfigRepository.
            return ClickHouseApiImpl(config, httpDataStorage, retrofit.create(ProviderApi::class.java))
        }
    }
}
