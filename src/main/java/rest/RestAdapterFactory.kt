package rest

import app.http.HeaderInterceptor
import app.http.LoggingInterceptor
import app.http.SignatureInterceptor
import app.util2.createUrlBuilder
import appconfig.AppConfig
import com.google.gson.GsonBuilder
import network.storage.HttpDataStorage
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The admin API's two adapters: the config calls (millis timeouts) signed with the config secret,
 * the others (seconds timeouts) with the admin secret. Each call gives new lists, so callers may add
 * to them.
 */
class RestAdapterFactory(
    private val config: AppConfig.Config,
    private val callback: AppConfig.ConfigListener,
    private val provider: AppConfig.ConfigProvider,
    private val httpDataStorage: HttpDataStorage,
) {
    private fun interceptors(secret: String) = arrayListOf<Interceptor>(
        SignatureInterceptor(secret),
        HeaderInterceptor(mapOf("Content-Type" to "application/json", "Accept-Encoding" to "identity")),
        LoggingInterceptor(false, httpDataStorage),
    )

    fun getMillisInterceptors(): ArrayList<Interceptor> = interceptors(config.configSecret)

    fun getSecondsInterceptors(): ArrayList<Interceptor> = interceptors(config.secret)

    /** Both adapters share the admin URL; the caller adds the client. The config calls read their answers as raw text. */
    fun createBuilder(isConfig: Boolean): Retrofit.Builder =
        createUrlBuilder(config.url)
            .apply { if (isConfig) addConverterFactory(ScalarsConverterFactory.create()) }
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
}
