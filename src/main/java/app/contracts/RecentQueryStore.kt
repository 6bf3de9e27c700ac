/*
 * Declares saving, reading and deleting a list of recent query strings.
 */
package app.contracts

interface RecentQueryStore {
    fun delete()
    fun saveRecentQueries(queries: List<String>)
    fun getRecentQueries(): ArrayList<String>
}
