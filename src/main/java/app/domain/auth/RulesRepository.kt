/*
 * Suspends to get a rules URL; loadUrl is a plain alias.
 */
package app.domain.auth

interface RulesRepository {
    suspend fun getRulesUrl(): String

    suspend fun loadUrl(): String = getRulesUrl()
}
