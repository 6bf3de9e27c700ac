/*
 * Declares a single string token that can be read, replaced and observed through a read-only
 * StateFlow.
 */
package app.contracts

import kotlinx.coroutines.flow.StateFlow

interface AccessTokenStore {
    fun getToken(): String
    fun setToken(value: String)
    fun tokenFlow(): StateFlow<String>
}
