/*
 * Assembles an OkHttp client with signing, header and logging interceptors, 30-second timeouts and
 * a lenient Gson converter. It then creates DeviceTokenApi on that client and returns it wrapped
 * in an Error401HandlerImpl as the AuthErrorHandler. The interceptor list is filled at
 * construction and read in build, so callers may add to it in between. Each build call creates a
 * new client and handler.
 */
package app.network2

import app.devicetoken.DeviceTokenApi
import app.http.HeaderInterceptor
import app.http.LoggingInterceptor
import app.http.SignatureInterceptor
import app.util2.createUrlBuilder
import com.google.gson.GsonBuilder
import retrofit2.converter.gson.GsonConverterFactory
import error401handler.impl.Error401HandlerImpl
import java.util.concurrent.TimeUnit
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class ApiClientFactory(
    private val config: AuthErrorHandler.Config,
    private val callback: AuthErrorHandler.AuthListener,
    private val provider: AuthErrorHandler.ClientInfo,
    private val httpDataStorage: HttpDataStorage
) {

    /**
     * Public and mutable: entries added before build() come after the three defaults and run in
     * list order.
     */
    val interceptors: MutableList<Interceptor> = ArrayList()

    init {
        interceptors.add(SignatureInterceptor(config.secret))
        // config.headers are added second in the map sum, so they override the two default headers
        // on key clashes.
        interceptors.add(
            HeaderInterceptor(
                mapOf(
                    "Content-Type" to "application/json",
                    "Accept-Encoding" to "identity"
                ) + config.headers
            )
        )
        interceptors.add(LoggingInterceptor(false, httpDataStorage))
    }

    fun build(): AuthErrorHandler {

        val builder = OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)

        for (interceptor in interceptors) {
            builder.addInterceptor(interceptor)
        }

        val restAdapterBuilder = createUrlBuilder(config.url)
        val gsonBuilder = GsonBuilder()
        // Lenient mode lets Gson accept malformed JSON that strict parsing would reject.
        gsonBuilder.setLenient()
        restAdapterBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
        restAdapterBuilder.client(builder.build())
        val api = restAdapterBuilder.build().create(DeviceTokenApi::class.java)
        // The handler receives the same storage, config, listener and client info that this
        // factory was given.
        return Error401HandlerImpl(httpDataStorage, config, callback, provider, api)
    }
}
