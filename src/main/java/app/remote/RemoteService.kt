package app.remote

import network.storage.Endpoint
import java.io.Serializable

interface RemoteService : Endpoint {
    interface AppInfo {
        val name: String
        val versionCode: Int
        val buildType: String
        val versionName: String
        val packageName: String
    }

    /**
     * Implements Serializable, so every property type must stay serializable. The last two
     * properties have defaults.
     */
    data class Config(
        val url: String,
        val secret: String,
        val platform: String,
        val headerApp: String = "KZAPP",
        val betradarReferer: String = "https://sportsbook.example",
    ) : Serializable

    suspend fun requestFlag(flag: Boolean): Any?

    suspend fun requestById(id: Long): Any?

    suspend fun loadById(id: Long): Any?
}
