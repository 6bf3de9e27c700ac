/*
 * Caches a BonusesSnapshot per login as a JSON file in the app's files directory, named with a
 * fixed prefix plus the login. It also keeps a one-entry memory cache of the last login looked up.
 * Reads try memory first and then the file, and saves update both.
 */
package app.storage

import android.app.Application
import com.welteza.app.model.BonusesSnapshot
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.io.File

class BonusesSnapshotCacheStorage(
    private val application: Application
) : app.contracts.BonusesSnapshotStore {

    // last requested login and its snapshot
    private var lastSnapshot: Pair<String, BonusesSnapshot?>? = null

    override fun getBonusesSnapshot(login: String?): BonusesSnapshot? {
        if (login == null) return null
        // The return inside also exits the whole function with the cached value. That value can be
        // a cached null for a login that had no file.
        lastSnapshot
            ?.takeIf { (lastLogin, _) ->
                lastLogin == login
            }
            ?.also { (_, snapshot) ->
                return snapshot
            }

        // A missing, empty or undecodable file gives null, and decode errors are only printed.
        // Whatever comes back becomes the new memory entry.
        return "${NBSI_BONUSES_SNAPSHOT_PREFIX}$login".takeIf { it.isNotBlank() }
            ?.let { file ->
                File(application.filesDir, file)
                    .takeIf { it.exists() }
                    ?.let { it.readText() }
                    ?.takeIf { it.isNotBlank() }
                    ?.run {
                        kotlin.runCatching { Json.decodeFromString<BonusesSnapshot?>(this) }
                            .onFailure { it.printStackTrace() }
                            .getOrNull()
                    }
            }
            .also { lastSnapshot = login to it }
    }

    override fun saveBonusesSnapshot(bonusesSnapshot: BonusesSnapshot) {
        // Skips the write when the snapshot equals what memory or disk already holds. This check
        // may itself read the file and refill the cache first.
        if (getBonusesSnapshot(bonusesSnapshot.login) == bonusesSnapshot) return
        val login = bonusesSnapshot.login
        lastSnapshot = login to bonusesSnapshot
        "${NBSI_BONUSES_SNAPSHOT_PREFIX}$login".takeIf { it.isNotBlank() }?.also { file ->
            try {
                val jsonString = Json.encodeToString(bonusesSnapshot)
                File(application.filesDir, file).also {
                    it.writeText(jsonString)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        private const val NBSI_BONUSES_SNAPSHOT_PREFIX = "nbsi_bonuses_snapshot_"
    }
}
