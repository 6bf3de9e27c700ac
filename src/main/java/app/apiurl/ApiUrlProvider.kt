/*
 * Contract for a suspending lookup of the base URL used for API calls.
 */
package app.apiurl

interface ApiUrlProvider {
    suspend fun getApiUrl(): String
}
