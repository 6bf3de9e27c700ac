/*
 * Saves the recent search queries in SharedPreferences as one pipe-joined string and splits it
 * back into a list on read; delete removes that single key.
 */
package app.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import app.contracts.RecentQueryStore

class SearchQueriesStorage(
    private val preferences: SharedPreferences,
) : RecentQueryStore {

    /**
     * A query that itself contains the separator comes back as separate entries on the next read.
     */
    override fun saveRecentQueries(list: List<String>) {
        preferences.edit {
            putString(
                SEARCH_QUERIES_KEY,
                list.joinToString(separator = QUERIES_SEPARATOR),
            )
        }
    }

    /**
     * A missing key becomes an empty string whose single blank piece is filtered out, giving an
     * empty list; blank entries are dropped too, so "a||b" reads as [a, b].
     */
    override fun getRecentQueries(): ArrayList<String> =
        (preferences.getString(SEARCH_QUERIES_KEY, null).orEmpty())
            .split(QUERIES_SEPARATOR)
            .filter { it.isNotBlank() }
            .toCollection(ArrayList())

    override fun delete(){
        preferences.edit {
            remove(SEARCH_QUERIES_KEY)
        }
    }

    private companion object {
        const val SEARCH_QUERIES_KEY = "SearchQueriesStorage_search_queries_key"
        const val QUERIES_SEPARATOR = "|"
    }
}
