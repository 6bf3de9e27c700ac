/*
 * Builds an ApiImpl backed by Retrofit. Interceptors for signing, headers and logging are
 * collected once at construction. Each createService call installs them into a new OkHttp client
 * with 120-second read, write and connect timeouts and a lenient Gson converter. The factory's
 * dependencies are passed through to ApiImpl unchanged.
 */
package network.client

import api.impl.ApiImpl
import app.api2.ApiV1Config
import app.api2.ApiV1DriveConfig
import app.http.HeaderInterceptor
import app.http.LoggingInterceptor
import app.http.SignatureInterceptor
import app.usersession.SessionAuthProvider
import app.util2.createUrlBuilder
import network.auth.AuthErrorHandler
import com.google.gson.GsonBuilder
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import network.storage.HttpDataStorage
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class ApiServiceFactory(
    val config: ApiV1Config,
    val callback: SessionAuthProvider,
    val provider: SessionAuthProvider,
    val driveConfig: ApiV1DriveConfig,
    val error401Handler: AuthErrorHandler,
    val httpDataStorage: HttpDataStorage,
) {

    /**
     * Public and mutable, so interceptors added after construction but before createService are
     * installed as well, in list order.
     */
    val interceptors = arrayListOf<Interceptor>()

    init {
        interceptors += SignatureInterceptor(config.secret)
        // config.headers is the right-hand map in the sum, so its entries replace the default
        // Content-Type or Accept-Encoding when they use the same key.
        interceptors += HeaderInterceptor(
            mapOf(
                "Content-Type" to "application/json",
                "Accept-Encoding" to "identity"
            ) + config.headers
        )
        interceptors += LoggingInterceptor(config.isDebug, httpDataStorage)
    }

    fun createService(): ApiImpl {
        val okHttpClientBuilder = OkHttpClient.Builder()
            .readTimeout(120L, TimeUnit.SECONDS)
            .writeTimeout(120L, TimeUnit.SECONDS)
            .connectTimeout(120L, TimeUnit.SECONDS)

        interceptors.forEach(okHttpClientBuilder::addInterceptor)

        val restAdapterBuilder = createUrlBuilder(config.url)
        // Lenient parsing lets Gson accept slightly malformed JSON in responses.
        val customGson = GsonBuilder()
            .setLenient()
            .create()

        restAdapterBuilder.addConverterFactory(GsonConverterFactory.create(customGson))
        restAdapterBuilder.client(okHttpClientBuilder.build())

        val adapter = restAdapterBuilder.build()
        return ApiImpl(
            config,
            adapter,
            callback,
            provider,
            driveConfig,
            error401Handler,
            httpDataStorage
        )
    }

}
