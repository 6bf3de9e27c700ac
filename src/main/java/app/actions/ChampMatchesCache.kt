package app.actions

import app.drive.ChampionshipMatches
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holds at most one entry per championship id. The mutex serializes access across coroutines.
 */
class ChampMatchesCache(
    private val ttlMillis: Long,
) {
    private val mutex = Mutex()
    private val entries = mutableListOf<Entry>()

    suspend fun get(champId: Long): ChampionshipMatches? =
        mutex.withLock {
            val entry = entries.find { it.champId == champId } ?: return@withLock null
            // Expired entries are removed only when read. An entry exactly ttlMillis old is still
            // returned.
            if (System.currentTimeMillis() - entry.savedAt > ttlMillis) {
                entries.remove(entry)
                null
            } else {
                entry.matches
            }
        }

    suspend fun set(value: ChampionshipMatches) {
        mutex.withLock {
            val champId = value.championship.id
            // Drops the old entry for this id so the list never holds duplicates.
            entries.find { it.champId == champId }?.let { entries.remove(it) }
            entries.add(Entry(
                champId = champId,
                savedAt = System.currentTimeMillis(),
                matches = value,
            ))
        }
    }

    suspend fun clear() {
        mutex.withLock { entries.clear() }
    }

    private class Entry(
        val champId: Long,
        val savedAt: Long,
        val matches: ChampionshipMatches,
    )
}
