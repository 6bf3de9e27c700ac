/*
 * Describes the network-address lookup and builds it: create assembles an OkHttp client, puts a
 * Retrofit proxy over it at the configured URL, and hands that proxy to IpInfoApiImpl along with
 * the config and data storage.
 */
package app.ipinfo

import app.http.LoggingInterceptor
import app.util2.createUrlBuilder
import com.google.gson.GsonBuilder
import ipinfo.IpInfo
import ipinfo.RetrofitApi
import network.storage.Endpoint
import network.storage.HttpDataStorage
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * Where the device's network address is (its country decides, for example, the phone prefix).
 */
interface IpInfoApi : Endpoint {

    suspend fun getIpInfo(): IpInfo

    data class Config(val url: String) : Serializable

    companion object {
        /** Logging runs first, then the given interceptors, in their order. */
        fun create(config: Config, httpDataStorage: HttpDataStorage, interceptors: List<Interceptor>): IpInfoApi {
            // Each thirty-second limit applies on its own, to connecting, reading and writing.
            val clientBuilder = OkHttpClient.Builder()
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(LoggingInterceptor(false, httpDataStorage))
            interceptors.forEach { clientBuilder.addInterceptor(it) }
            // setLenient makes Gson accept loosely formed JSON, such as unquoted names, instead of
            // failing on it.
            val retrofit = createUrlBuilder(config.url)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .client(clientBuilder.build())
                .build()
            return IpInfoApiImpl(config, httpDataStorage, retrofit.create(RetrofitApi::class.java))
        }
    }
}
