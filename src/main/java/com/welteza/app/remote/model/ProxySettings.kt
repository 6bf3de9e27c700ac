/*
 * Maps an app instance ID to a proxy entry by hashing the ID into one of groupCount groups.
 * copyWithNewEntry returns a new settings object with that group's entry swapped in.
 */
package com.welteza.app.remote.model

import java.io.Serializable
import kotlin.math.abs

data class ProxySettings(
    private val groupCount: Int,
    private val entries: List<Entry>,
) : Serializable {

    fun getEntry(appInstanceUniqueId: String): Entry? {
        if (groupCount == 0) return null

        val hash = abs(appInstanceUniqueId.hashCode())
        // For example, a hash of 17 with groupCount 5 gives group 2, and the first entry in group
        // 2 is returned; if none matches, the result is null.
        val group = hash % groupCount
        for (entry in entries) {
            if (entry.group == group) return entry
        }
        return null
    }

    fun copyWithNewEntry(entry: Entry): ProxySettings {
        val mutableEntries = entries.toMutableList()
        val oldEntry = entries.firstOrNull { it.group == entry.group }
        if (oldEntry == null) {
            mutableEntries.add(entry)
        } else {
            mutableEntries.remove(oldEntry)
            mutableEntries.add(entry)
        }
        return copy(entries = mutableEntries)
    }

    data class Entry(
        val group: Int,
        val url: String,
        val updateTime: Long
    ) : Serializable
}
