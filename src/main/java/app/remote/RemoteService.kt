/*
 * Declares a remote endpoint contract: three suspend lookups with untyped results, AppInfo for an
 * app's identity, and Config bundling connection settings.
 */
package app.remote

import network.storage.Endpoint
import java.io.Serializable

interface RemoteService : Endpoint {
    interface AppInfo {
        fun getName(): String?
        fun getVersionCode(): Int
        fun getBuildType(): String?
        fun getVersionName(): String?
        fun getPackageName(): String?
    }

    /**
     * Serializable lets a whole Config travel through Java serialization.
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
