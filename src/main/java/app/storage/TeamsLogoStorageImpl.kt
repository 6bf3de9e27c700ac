package app.storage

import android.app.Application
import app.contracts.StateRepository
import app.brarerex.model2.CachedTeams
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import java.io.File

/**
 * "Хранилище" информации о конкретных лого команд.
 */
class TeamsLogoStorageImpl(
    private val application: Application,
) : StateRepository {
    private val mutex = Mutex()

    /**
     * Loaded once when the instance is built. A missing, blank or undecodable file, or one holding
     * JSON null, leaves the cache empty.
     */
    private val logoInfos: LinkedHashMap<Long, CachedTeams> = run {
        val now = System.currentTimeMillis()
        val fileName = "teams_logo_info_cache"
        val loaded: Map<Long, CachedTeams>? = if (fileName.isNotBlank()) {
            val file = File(application.filesDir, fileName)
            if (file.exists()) {
                val text = file.readText()
                if (text.isNotBlank()) {
                    try {
                        Json.decodeFromString(
                            MapSerializer(Long.serializer(), CachedTeams.serializer()).nullable,
                            text
                        )
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
        LinkedHashMap<Long, CachedTeams>().apply {
            loaded?.forEach { (id, cached) ->
                // Записи старше 7 дней отбрасываются
                if (cached.saveDate + 604_800_000L > now) {
                    put(id, cached)
                }
            }
        }
    }

    override suspend fun getSavedState(id: Long): CachedTeams? {
        return mutex.withLock {
            logoInfos[id]
        }
    }

    override suspend fun saveState(state: CachedTeams) {
        // The lock covers both the map update and the file write, so concurrent saves cannot
        // interleave their writes.
        mutex.withLock {
            logoInfos[state.teamsInfo.eventId] = state
            val fileName = "teams_logo_info_cache"
            if (fileName.isNotBlank()) {
                try {
                    val text = Json.encodeToString(
                        MapSerializer(Long.serializer(), CachedTeams.serializer()),
                        logoInfos
                    )
                    // The whole map is rewritten on every save, and expired entries are already
                    // gone from it. If the write fails, the entry stays in memory only.
                    File(application.filesDir, fileName).writeText(text)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }
}
