/*
 * Fetches config over HTTP as a plain string through one Retrofit service built at construction,
 * then parses it into a JSONObject; with a null URL no service exists and getConfig returns null.
 */
package com.work.configapi.impl

import com.work.configapi.ConfigApi
import com.work.configapi.retrofit.ConfigRetrofitApi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

internal class ConfigApiImpl(
    url: String?,
    timeout: Long?,
) : ConfigApi {

    private val configRetrofitApi: ConfigRetrofitApi? = if (url != null) {
        val client = OkHttpClient.Builder()
            .apply {
                // A null timeout keeps OkHttp's defaults; otherwise the value in seconds applies
                // to read, write and connect.
                if (timeout != null) {
                    readTimeout(timeout, TimeUnit.SECONDS)
                    writeTimeout(timeout, TimeUnit.SECONDS)
                    connectTimeout(timeout, TimeUnit.SECONDS)
                }
            }
            .build()

        Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(ScalarsConverterFactory.create())
            .client(client)
        .build()
            .create(ConfigRetrofitApi::class.java)
    } else {
        null
    }

    override suspend fun getConfig(path: String): JSONObject? {
        if (configRetrofitApi == null) return null
        // A leading slash would resolve against the host root and drop the base path, so
        // "/app/c.json" becomes "app/c.json".
        val validPath = if (path.startsWith("/")) path.substring(1) else path
        val response = configRetrofitApi.getConfig(validPath)
        return JSONObject(response)
    }
}
