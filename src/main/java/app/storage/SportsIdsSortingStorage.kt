/*
 * Persists an ordered list of sport ids as one comma-separated string in SharedPreferences; every
 * call reloads it and, for changes, rewrites the whole string.
 */
package app.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import app.contracts.IntListStore

class SportsIdsSortingStorage(
    private val preferences: SharedPreferences,
) : IntListStore {

    /**
     * Removes the given id by value, not by position: only its first occurrence goes, and an
     * absent id changes nothing.
     */
    override fun removeItemAt(sportId: Int) {
        val sportIds = getItems()
        if (sportId !in sportIds) return

        val newSportIds = sportIds - sportId

        saveSportIds(newSportIds.toMutableList())
    }

    /**
     * Appends the id at the end only when it is absent, so ids added this way stay unique.
     */
    override fun setCurrentIndex(sportId: Int) {

        val sportIds = getItems()
        if (sportId in sportIds) return

        val newSportIds = sportIds + sportId

        saveSportIds(newSportIds.toMutableList())
    }

    override fun getItems(): ArrayList<Int> {
        val csv = preferences.getString(sportIdsSortingKey, null)
        return (csv ?: "").split(",").mapNotNullTo(ArrayList()) { it.toIntOrNull() }
    }

    override fun setItems(sportIds: ArrayList<Int>) {
        saveSportIds(sportIds)
    }

    private fun saveSportIds(sportIds: List<Int>) {
        val csv = sportIds.joinToString(",")
        preferences.edit { putString(sportIdsSortingKey, csv) }
    }

    private companion object {
        const val sportIdsSortingKey = "SportsIdsSortingStorage_sports_ids_sorting_key"
    }
}
