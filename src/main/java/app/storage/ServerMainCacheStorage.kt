/*
 * Caches one Main object as JSON in a fixed file under the app's files directory. userProfile
 * reads and decodes the file on every access, with no copy kept in memory, and setUserProfile
 * overwrites the file.
 */
package app.storage

import android.app.Application
import adminapi.model.Main
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.io.File

class ServerMainCacheStorage(
    private val application: Application
) : app.contracts.UserProfileStore {

    companion object {
        private const val SERVER_MAIN_CACHE_FILE = "cached_server_main"
    }

    override val userProfile: Main?
        get() = if (SERVER_MAIN_CACHE_FILE.isNotBlank()) {
            val file = File(application.filesDir, SERVER_MAIN_CACHE_FILE)
            if (file.exists()) {
                val jsonString = file.readText()
                if (jsonString.isNotBlank()) {
                    // A missing or blank file, or JSON that fails to decode, yields null, and
                    // decode errors are only printed.
                    runCatching { Json.decodeFromString<Main?>(jsonString) }
                        .onFailure { it.printStackTrace() }
                        .getOrNull()
                } else null
            } else null
        } else null

    override fun setUserProfile(main: Main) {
        if (SERVER_MAIN_CACHE_FILE.isNotBlank()) {
            try {
                val model = Json.encodeToString(main)
                val file = File(application.filesDir, SERVER_MAIN_CACHE_FILE)
                file.writeText(model)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
