/*
 * Sends a possibly null query string and returns a possibly null result.
 */
package app.api2

interface RemoteQuery {
    suspend fun runQuery(query: String?): String?
}
