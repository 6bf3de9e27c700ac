package app.contracts

import kotlinx.coroutines.flow.StateFlow as g0_2

/**
 * getToken always returns a non-null String; tokenFlow lets callers observe it.
 */
interface AccessTokenStore {
    fun getToken(): String
    fun setToken(value: String)
    fun tokenFlow(): g0_2<String>
}
